/*
 * Static facade over one ReferrerFlagsImpl object. At class load it is wrapped in an
 * InstanceSupplier and FlagSuppliers.wrap, with the supplier typed as BundleLimitFlagsProvider.
 * Each of the three queries fetches the object through get() and casts it back to
 * ReferrerFlagsImpl before forwarding.
 */
package com.prilavio.micromind.viewmodel;

public final class ReferrerLoggingFlagsHolder implements FlagSupplier {
    private static ReferrerLoggingFlagsHolder instance = new ReferrerLoggingFlagsHolder();
    private final FlagSupplier<BundleLimitFlagsProvider> provider;

    public ReferrerLoggingFlagsHolder() {
        ReferrerFlagsImpl flags = new ReferrerFlagsImpl();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isReferrerFlagEnabled() {
        return ((ReferrerFlagsImpl) instance.get()).isReferrerFlagEnabled();
    }

    public static boolean isReferrerFlagOn() {
        return ((ReferrerFlagsImpl) instance.get()).isReferrerFlagOn();
    }

    public static boolean isReferrerFlagActive() {
        return ((ReferrerFlagsImpl) instance.get()).isReferrerFlagActive();
    }

    @Override
    public final Object get() {
        // Narrows to BundleLimitFlagsProvider, so the wrapped object must implement that type or
        // this throws ClassCastException.
        return (BundleLimitFlagsProvider) this.provider.get();
    }
}
