package com.prilavio.micromind.viewmodel;

public final class AudienceFlagsImpl implements AudienceFlags {
   private static final FlagValue<Boolean> FIX_SKIP_AUDIENCE;
   private static final FlagValue<Boolean> REFRESH_EVENT_COUNT;
   private static final FlagValue<Boolean> USE_BUNDLE_END_TIMESTAMP;
   private static final FlagValue<Boolean> USE_BUNDLE_TIMESTAMP;

   /**
    * Always true, so callers use it only to trigger loading.
    */
   public final boolean isAvailable() {
      return true;
   }

   /**
    * Each getter reads the flag value on every call rather than caching it here.
    */
   public final boolean isFixSkipAudienceWithFailedFilters() {
      return FIX_SKIP_AUDIENCE.get().booleanValue();
   }

   public final boolean isUseBundleEndTimestamp() {
      return USE_BUNDLE_END_TIMESTAMP.get().booleanValue();
   }

   public final boolean isRefreshEventCountTimestamp() {
      return REFRESH_EVENT_COUNT.get().booleanValue();
   }

   public final boolean isUseBundleTimestamp() {
      return USE_BUNDLE_TIMESTAMP.get().booleanValue();
   }

   static {
      // All four flags share one source, so they read from the same package.
      PackageFlagSource source = new PackageFlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
      // This flag defaults to true; the three below default to false.
      FlagValue<Boolean> flag = FlagValue.ofBoolean(source, "measurement.service.audience.fix_skip_audience_with_failed_filters", true);
      FIX_SKIP_AUDIENCE = flag;
      flag = FlagValue.ofBoolean(source, "measurement.audience.refresh_event_count_filters_timestamp", false);
      REFRESH_EVENT_COUNT = flag;
      flag = FlagValue.ofBoolean(source, "measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
      USE_BUNDLE_END_TIMESTAMP = flag;
      flag = FlagValue.ofBoolean(source, "measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
      USE_BUNDLE_TIMESTAMP = flag;
   }
}
