/*
 * Static access to the internal event parameter limit flag. One InternalEventParamsFlags object is
 * built at class load, wrapped by InstanceSupplier and FlagSuppliers.wrap, and cast back on each
 * query.
 */
package com.prilavio.micromind.viewmodel;

public final class InternalLimitsFlagsHolder implements FlagSupplier {
    private static InternalLimitsFlagsHolder instance = new InternalLimitsFlagsHolder();
    private final FlagSupplier<InternalEventParamsFlagsSource> provider;

    public InternalLimitsFlagsHolder() {
        InternalEventParamsFlags flags = new InternalEventParamsFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isInternalLimitsFlagEnabled() {
        // Forwards to isInternalEventParamsLimited; the two method names differ.
        return ((InternalEventParamsFlags) instance.get()).isInternalEventParamsLimited();
    }

    @Override
    public final Object get() {
        return (InternalEventParamsFlagsSource) this.provider.get();
    }
}
