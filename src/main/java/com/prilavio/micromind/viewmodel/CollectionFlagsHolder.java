/*
 * Static access to one LogEventBundleFlags object, built once at class load and wrapped through
 * InstanceSupplier and FlagSuppliers.wrap, then cast back on each query.
 */
package com.prilavio.micromind.viewmodel;

public final class CollectionFlagsHolder implements FlagSupplier {
    private static CollectionFlagsHolder instance = new CollectionFlagsHolder();
    private final FlagSupplier<LogEventBundleFlagsSource> provider;

    public CollectionFlagsHolder() {
        LogEventBundleFlags flags = new LogEventBundleFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isCollectionFlagEnabled() {
        // The result is the log-event-and-bundle flag from LogEventBundleFlags, despite this
        // method's different name.
        return ((LogEventBundleFlags) instance.get()).isLogEventAndBundleV2Enabled();
    }

    @Override
    public final Object get() {
        return (LogEventBundleFlagsSource) this.provider.get();
    }
}
