/*
 * Gives static access to the audience flags by holding one AudienceFlagsImpl behind a wrapped
 * supplier. Every static reader calls INSTANCE.get() and casts to AudienceFlagsImpl, because
 * AudienceFlags exposes no getters. If the provider yielded another AudienceFlags type, the cast
 * would throw ClassCastException.
 */
package com.prilavio.micromind.viewmodel;

public final class ExperimentFlagsKt implements FlagSupplier {
   private static ExperimentFlagsKt INSTANCE = new ExperimentFlagsKt();
   private final FlagSupplier<AudienceFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new AudienceFlagsImpl()));

   /**
    * Always returns true; the discarded isAvailable call only makes the provider resolve once.
    */
   public static boolean ensureAvailable() {
      ((AudienceFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isRefreshEventCountFiltersTimestamp() {
      return ((AudienceFlagsImpl)INSTANCE.get()).isRefreshEventCountTimestamp();
   }

   public static boolean isFixSkipAudienceWithFailedFilters() {
      return ((AudienceFlagsImpl)INSTANCE.get()).isFixSkipAudienceWithFailedFilters();
   }

   /**
    * Public name differs from the impl getter it forwards to, isUseBundleEndTimestamp.
    */
   public static boolean isUseBundleEndTimestampForNonSequence() {
      return ((AudienceFlagsImpl)INSTANCE.get()).isUseBundleEndTimestamp();
   }

   public static boolean isUseBundleTimestampForEventCount() {
      return ((AudienceFlagsImpl)INSTANCE.get()).isUseBundleTimestamp();
   }

   /**
    * The cast is to the interface only; callers must cast further to reach getters.
    */
   @Override
   public final Object get() {
      return (AudienceFlags)this.provider.get();
   }
}
