/*
 * Wraps one boolean config flag from the measurement package source, read through isEnabled;
 * isAvailable is a constant true.
 */
package com.prilavio.micromind.viewmodel;

public final class FifthFlagsImpl implements FifthFlags {
   private static final ConfigFlag<Boolean> FLAG;

   public final boolean isAvailable() {
      return true;
   }

   /**
    * Unboxes the flag value, so a null from getValue would throw NullPointerException.
    */
   public final boolean isEnabled() {
      return FLAG.getValue().booleanValue();
   }

   static {
      ConfigFlag<Boolean> flag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.logging.improved_messaging_q4_2019_client", true);
      FLAG = flag;
   }
}
