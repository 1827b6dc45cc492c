/*
 * Static facade over one ExperimentFlags object. It is built when the class loads, wrapped through
 * InstanceSupplier and FlagSuppliers.wrap, and fetched and cast back to ExperimentFlags by both
 * static queries.
 */
package com.prilavio.micromind.viewmodel;

public final class ExperimentFlagsHolder implements FlagSupplier {
    private static ExperimentFlagsHolder instance = new ExperimentFlagsHolder();
    private final FlagSupplier<ExperimentFlagsSource> provider;

    public ExperimentFlagsHolder() {
        ExperimentFlags flags = new ExperimentFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isExperimentFlagEnabled() {
        return ((ExperimentFlags) instance.get()).isExperimentFlagEnabled();
    }

    public static boolean isExperimentFlagActive() {
        // Each query goes through get() separately, so two calls may observe different flag
        // states.
        return ((ExperimentFlags) instance.get()).isExperimentFlagActive();
    }

    @Override
    public final Object get() {
        return (ExperimentFlagsSource) this.provider.get();
    }
}
