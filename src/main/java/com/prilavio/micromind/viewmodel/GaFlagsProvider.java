/*
 * Serves the GA flags through one shared provider built when the class loads. The constructor
 * wraps a new GaFlagsImpl with FlagSuppliers.memoize, and both static methods fetch it through
 * get().
 */
package com.prilavio.micromind.viewmodel;

public final class GaFlagsProvider
implements FlagSupplier {
    private static GaFlagsProvider instance = new GaFlagsProvider();
    private final FlagSupplier<GaFlagSet> delegate;

    public GaFlagsProvider() {
        InstanceSupplier dynamicFlags = new InstanceSupplier<GaFlagsImpl>(new GaFlagsImpl());
        this.delegate = FlagSuppliers.memoize(dynamicFlags);
    }

    /**
     * The isEnabled result is thrown away and true is always returned. The only work done is
     * fetching the flags object through the delegate.
     */
    public static boolean initGaFlags() {
        ((GaFlagsImpl)instance.get()).isEnabled();
        return true;
    }

    public static boolean isGaAppIdEnabled() {
        return ((GaFlagsImpl)instance.get()).isGaAppIdEnabled();
    }

    @Override
    public final Object get() {
        return (GaFlagSet)this.delegate.get();
    }
}
