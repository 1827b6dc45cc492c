/*
 * Static facade over one TaskFlags object. It is built when the class loads, wrapped through
 * InstanceSupplier and FlagSuppliers.wrap, and fetched and cast back to TaskFlags by both queries.
 */
package com.prilavio.micromind.viewmodel;

public final class TaskFlagsHolder implements FlagSupplier {
    private static TaskFlagsHolder instance = new TaskFlagsHolder();
    private final FlagSupplier<TaskFlagsSource> provider;

    public TaskFlagsHolder() {
        TaskFlags flags = new TaskFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isTaskFlagEnabled() {
        ((TaskFlags) instance.get()).isTaskFlagEnabled();
        return true;
    }

    public static boolean isTaskFlagActive() {
        // Returns the delegate's result directly.
        return ((TaskFlags) instance.get()).isTaskFlagActive();
    }

    @Override
    public final Object get() {
        return (TaskFlagsSource) this.provider.get();
    }
}
