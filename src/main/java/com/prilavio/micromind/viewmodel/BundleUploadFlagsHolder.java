/*
 * Gives static access to the bundle limit values. A single instance, built eagerly at class load,
 * wraps one BundleLimitFlags in an InstanceSupplier and passes it through FlagSuppliers.wrap. Each
 * static accessor then fetches the object through get() and casts it back.
 */
package com.prilavio.micromind.viewmodel;

public final class BundleUploadFlagsHolder implements FlagSupplier {
    private static BundleUploadFlagsHolder instance = new BundleUploadFlagsHolder();
    private final FlagSupplier<BundleLimitFlagsSource> provider;

    public BundleUploadFlagsHolder() {
        BundleLimitFlags flags = new BundleLimitFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isBundleUploadEnabled() {
        ((BundleLimitFlags) instance.get()).isBundleLimitEnabled();
        return true;
    }

    public static long getBundleUploadLimit() {
        // The cast succeeds only while the wrapped supplier returns the BundleLimitFlags built in
        // the constructor.
        return ((BundleLimitFlags) instance.get()).getMaxBundlesPerIteration();
    }

    @Override
    public final Object get() {
        return (BundleLimitFlagsSource) this.provider.get();
    }
}
