/*
 * Reads a boolean config flag from the measurement package source and reports it through
 * isEnabled; isAvailable is a constant true.
 */
package com.prilavio.micromind.viewmodel;

public final class ThirdFlagsImpl implements ThirdFlags {
   private static final ConfigFlag<Boolean> FIX_GMP_VERSION;

   public final boolean isAvailable() {
      return true;
   }

   public final boolean isEnabled() {
      return FIX_GMP_VERSION.getValue().booleanValue();
   }

   static {
      // Both registrations below share this one source, so their keys resolve against the same
      // package.
      FlagSource source = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
      // Only this boolean flag is kept in a field, so it is the one isEnabled reads.
      ConfigFlag<Boolean> flag = ConfigFlag.ofBoolean(source, "measurement.service.fix_gmp_version", false);
      FIX_GMP_VERSION = flag;
      ConfigFlag.ofLong(source, "measurement.id.service.fix_gmp_version", 0L);
   }
}
