/*
 * Exposes five boolean configuration flags through ActionFlags getters. The static block registers
 * each flag once per class load, with its default. The extend-user-property-size,
 * last-deep-link-referrer and worker-thread-referrer flags default to true, and the campaign and
 * gclid flags default to false. The fields are static, so every instance reads the same flags.
 * Each getter returns its flag's current value unboxed, while isEnabled returns true without
 * consulting any flag.
 */
package com.prilavio.micromind.viewmodel;

public final class SdkCollectionFlags implements ActionFlags {
    private static final ConfigFlag<Boolean> extendUserPropertySizeFlag;
    private static final ConfigFlag<Boolean> lastDeepLinkReferrerFlag;
    private static final ConfigFlag<Boolean> lastDeepLinkReferrerCampaignFlag;
    private static final ConfigFlag<Boolean> lastGclidFromReferrerFlag;
    private static final ConfigFlag<Boolean> workerThreadReferrerFlag;

    static {
        // All six registrations below share this one source.
        FlagSource config = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
        extendUserPropertySizeFlag = ConfigFlag.ofBoolean(config, "measurement.sdk.collection.enable_extend_user_property_size", true);
        lastDeepLinkReferrerFlag = ConfigFlag.ofBoolean(config, "measurement.sdk.collection.last_deep_link_referrer2", true);
        lastDeepLinkReferrerCampaignFlag = ConfigFlag.ofBoolean(config, "measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        lastGclidFromReferrerFlag = ConfigFlag.ofBoolean(config, "measurement.sdk.collection.last_gclid_from_referrer2", false);
        workerThreadReferrerFlag = ConfigFlag.ofBoolean(config, "measurement.sdk.collection.worker_thread_referrer", true);
        ConfigFlag.ofLong(config, "measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }

    @Override // com.prilavio.micromind.viewmodel.ActionFlags
    public final boolean isEnabled() {
        return true;
    }

    @Override // com.prilavio.micromind.viewmodel.ActionFlags
    public final boolean isExtendUserPropertySizeEnabled() {
        // Unboxing means the flag's value must be non-null when read.
        return extendUserPropertySizeFlag.getValue().booleanValue();
    }

    @Override // com.prilavio.micromind.viewmodel.ActionFlags
    public final boolean isLastDeepLinkReferrerCampaignEnabled() {
        return lastDeepLinkReferrerCampaignFlag.getValue().booleanValue();
    }

    @Override // com.prilavio.micromind.viewmodel.ActionFlags
    public final boolean isLastDeepLinkReferrerEnabled() {
        return lastDeepLinkReferrerFlag.getValue().booleanValue();
    }

    @Override // com.prilavio.micromind.viewmodel.ActionFlags
    public final boolean isLastGclidFromReferrerEnabled() {
        return lastGclidFromReferrerFlag.getValue().booleanValue();
    }

    @Override // com.prilavio.micromind.viewmodel.ActionFlags
    public final boolean isWorkerThreadReferrerEnabled() {
        return workerThreadReferrerFlag.getValue().booleanValue();
    }
}
