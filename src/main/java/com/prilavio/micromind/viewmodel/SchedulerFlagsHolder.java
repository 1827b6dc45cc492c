/*
 * Static access to the scheduler cleanup flag. One SchedulerCleanupFlags object is created at
 * class load, wrapped by InstanceSupplier and FlagSuppliers.wrap, and cast back on each call.
 */
package com.prilavio.micromind.viewmodel;

public final class SchedulerFlagsHolder implements FlagSupplier {
    private static SchedulerFlagsHolder instance = new SchedulerFlagsHolder();
    private final FlagSupplier<SchedulerFlagsSource> provider;

    public SchedulerFlagsHolder() {
        SchedulerCleanupFlags flags = new SchedulerCleanupFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isSchedulerFlagEnabled() {
        // Forwards to isSchedulerCleanupOnExit; the two names differ.
        return ((SchedulerCleanupFlags) instance.get()).isSchedulerCleanupOnExit();
    }

    @Override
    public final Object get() {
        return (SchedulerFlagsSource) this.provider.get();
    }
}
