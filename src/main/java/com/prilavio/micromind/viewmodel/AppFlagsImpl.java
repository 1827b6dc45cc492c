package com.prilavio.micromind.viewmodel;

public final class AppFlagsImpl implements AppFlags {
   private static final FlagValue<Boolean> FLAG;

   /**
    * Always true, so callers use it only to trigger loading.
    */
   public final boolean isAvailable() {
      return true;
   }

   public final boolean isEnabled() {
      return FLAG.get().booleanValue();
   }

   static {
      // Defaults to false when the flag source supplies no value for this key.
      FlagValue<Boolean> flag = FlagValue.ofBoolean(new PackageFlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.service.use_appinfo_modified", false);
      FLAG = flag;
   }
}
