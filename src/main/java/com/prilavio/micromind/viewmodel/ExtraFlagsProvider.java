/*
 * Exposes one referrer-logging flag through one shared provider built when the class loads. The
 * constructor wraps a new ReferrerLoggingFlags with FlagSuppliers.memoize, and get() hands back
 * the delegate's result.
 */
package com.prilavio.micromind.viewmodel;

public final class ExtraFlagsProvider
implements FlagSupplier {
    private static ExtraFlagsProvider instance = new ExtraFlagsProvider();
    private final FlagSupplier<ExtraFlags> delegate;

    public ExtraFlagsProvider() {
        InstanceSupplier dynamicFlags = new InstanceSupplier<ReferrerLoggingFlags>(new ReferrerLoggingFlags());
        this.delegate = FlagSuppliers.memoize(dynamicFlags);
    }

    /**
     * Returns the real value of isReferrerLoggingEnabled(), not a fixed true like the other
     * providers' init methods.
     */
    public static boolean initExtraFlags() {
        return ((ReferrerLoggingFlags)instance.get()).isReferrerLoggingEnabled();
    }

    @Override
    public final Object get() {
        return (ExtraFlags)this.delegate.get();
    }
}
