package com.prilavio.micromind.viewmodel;

public final class ThirdFlagsImpl implements ThirdFlags {
   private static final FlagValue<Boolean> FIX_GMP_VERSION;

   public final boolean isAvailable() {
      return true;
   }

   public final boolean isEnabled() {
      return FIX_GMP_VERSION.get().booleanValue();
   }

   static {
      PackageFlagSource source = new PackageFlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
      // Defaults to false when the flag source supplies no value for this key.
      FlagValue<Boolean> flag = FlagValue.ofBoolean(source, "measurement.service.fix_gmp_version", false);
      FIX_GMP_VERSION = flag;
      // The long flag is registered on the same source but its value is not kept.
      FlagValue.ofLong(source, "measurement.id.service.fix_gmp_version", 0L);
   }
}
