/*
 * Groups four boolean config flags about audience filtering and timestamp handling, all read from
 * one shared measurement package source. Each getter unboxes its flag's current value. isAvailable
 * is a constant true. ExperimentFlagsKt reaches these getters by casting its supplied object to
 * this class.
 */
package com.prilavio.micromind.viewmodel;

public final class AudienceFlagsImpl implements AudienceFlags {
   private static final ConfigFlag<Boolean> FIX_SKIP_AUDIENCE;
   private static final ConfigFlag<Boolean> REFRESH_EVENT_COUNT;
   private static final ConfigFlag<Boolean> USE_BUNDLE_END_TIMESTAMP;
   private static final ConfigFlag<Boolean> USE_BUNDLE_TIMESTAMP;

   public final boolean isAvailable() {
      return true;
   }

   /**
    * Reads FIX_SKIP_AUDIENCE, whose registration passes true rather than false like the other
    * three.
    */
   public final boolean isFixSkipAudienceWithFailedFilters() {
      return FIX_SKIP_AUDIENCE.getValue().booleanValue();
   }

   /**
    * The getter names differ from the flag key names, so match getters to keys by field: this one
    * reads USE_BUNDLE_END_TIMESTAMP.
    */
   public final boolean isUseBundleEndTimestamp() {
      return USE_BUNDLE_END_TIMESTAMP.getValue().booleanValue();
   }

   public final boolean isRefreshEventCountTimestamp() {
      return REFRESH_EVENT_COUNT.getValue().booleanValue();
   }

   public final boolean isUseBundleTimestamp() {
      return USE_BUNDLE_TIMESTAMP.getValue().booleanValue();
   }

   static {
      // One FlagSource instance is reused for every registration below, so all four keys resolve
      // against the same package.
      FlagSource source = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
      // The local variable is reassigned for each flag; each value is copied into its static final
      // field before the next reassignment, so the order of assignments matters.
      ConfigFlag<Boolean> flag = ConfigFlag.ofBoolean(source, "measurement.service.audience.fix_skip_audience_with_failed_filters", true);
      FIX_SKIP_AUDIENCE = flag;
      flag = ConfigFlag.ofBoolean(source, "measurement.audience.refresh_event_count_filters_timestamp", false);
      REFRESH_EVENT_COUNT = flag;
      flag = ConfigFlag.ofBoolean(source, "measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
      USE_BUNDLE_END_TIMESTAMP = flag;
      flag = ConfigFlag.ofBoolean(source, "measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
      USE_BUNDLE_TIMESTAMP = flag;
   }
}
