/*
 * Wraps one boolean config flag, built once at class load against the shared package-scoped
 * FlagSource, and returns its current value unboxed.
 */
package com.prilavio.micromind.viewmodel;

public final class ConfigDiskFlags implements ConfigDiskFlagsSource {

    private static final ConfigFlag<Boolean> alwaysUpdateDiskOnSetFlag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.config.string.always_update_disk_on_set", true);

    public final boolean isAlwaysUpdateDiskOnSet() {
        return alwaysUpdateDiskOnSetFlag.getValue().booleanValue();
    }
}
