/*
 * Serves five SDK collection flags through one shared provider built when the class loads. The
 * constructor wraps a new SdkCollectionFlags with FlagSuppliers.memoize. Each static method
 * fetches it through get() and casts it to SdkCollectionFlags, so the delegate must yield that
 * type or the cast throws ClassCastException.
 */
package com.prilavio.micromind.viewmodel;

public final class OptionalFlagsProvider
implements FlagSupplier {
    private static OptionalFlagsProvider instance = new OptionalFlagsProvider();
    private final FlagSupplier<ActionFlags> delegate;

    public OptionalFlagsProvider() {
        InstanceSupplier dynamicFlags = new InstanceSupplier<SdkCollectionFlags>(new SdkCollectionFlags());
        this.delegate = FlagSuppliers.memoize(dynamicFlags);
    }

    /**
     * The isEnabled result is discarded and the method always returns true.
     */
    public static boolean initOptionalFlags() {
        ((SdkCollectionFlags)instance.get()).isEnabled();
        return true;
    }

    /**
     * The numbered methods do not follow the order in which ActionFlags declares its getters. One
     * maps to last-deep-link referrer, Two to extended user-property size, and Three to the
     * referrer campaign.
     */
    public static boolean isFlagOne() {
        return ((SdkCollectionFlags)instance.get()).isLastDeepLinkReferrerEnabled();
    }

    public static boolean isFlagTwo() {
        return ((SdkCollectionFlags)instance.get()).isExtendUserPropertySizeEnabled();
    }

    public static boolean isFlagThree() {
        return ((SdkCollectionFlags)instance.get()).isLastDeepLinkReferrerCampaignEnabled();
    }

    /**
     * Four maps to gclid-from-referrer and Five to worker-thread referrer.
     */
    public static boolean isFlagFour() {
        return ((SdkCollectionFlags)instance.get()).isLastGclidFromReferrerEnabled();
    }

    public static boolean isFlagFive() {
        return ((SdkCollectionFlags)instance.get()).isWorkerThreadReferrerEnabled();
    }

    @Override
    public final Object get() {
        return (ActionFlags)this.delegate.get();
    }
}
