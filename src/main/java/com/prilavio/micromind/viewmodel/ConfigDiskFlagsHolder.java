/*
 * Static access to the disk-update flag. One ConfigDiskFlags object is created at class load,
 * wrapped by InstanceSupplier and FlagSuppliers.wrap, and cast back on each call.
 */
package com.prilavio.micromind.viewmodel;

public final class ConfigDiskFlagsHolder implements FlagSupplier {
    private static ConfigDiskFlagsHolder instance = new ConfigDiskFlagsHolder();
    private final FlagSupplier<ConfigDiskFlagsSource> provider;

    public ConfigDiskFlagsHolder() {
        ConfigDiskFlags flags = new ConfigDiskFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isConfigDiskFlagEnabled() {
        // Forwards to isAlwaysUpdateDiskOnSet; the method name here differs from the delegate's.
        return ((ConfigDiskFlags) instance.get()).isAlwaysUpdateDiskOnSet();
    }

    @Override
    public final Object get() {
        return (ConfigDiskFlagsSource) this.provider.get();
    }
}
