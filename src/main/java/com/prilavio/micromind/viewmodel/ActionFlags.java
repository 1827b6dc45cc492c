package com.prilavio.micromind.viewmodel;

/**
 * The SDK collection flags, as OptionalFlagsProvider's delegate hands them out.
 */
public interface ActionFlags {
    boolean isEnabled();

    boolean isExtendUserPropertySizeEnabled();

    boolean isLastDeepLinkReferrerCampaignEnabled();

    boolean isLastDeepLinkReferrerEnabled();

    boolean isLastGclidFromReferrerEnabled();

    boolean isWorkerThreadReferrerEnabled();
}
