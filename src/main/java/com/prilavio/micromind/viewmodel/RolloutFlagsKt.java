/*
 * Holds one RolloutFlagsImpl behind a wrapped InstanceSupplier; every static method fetches it
 * through INSTANCE.get() and casts to RolloutFlagsImpl, since RolloutFlags declares no getters.
 */
package com.prilavio.micromind.viewmodel;

public final class RolloutFlagsKt implements FlagSupplier {
   private static RolloutFlagsKt INSTANCE = new RolloutFlagsKt();
   private final FlagSupplier<RolloutFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new RolloutFlagsImpl()));

   /**
    * Always returns true; the isAvailable result is discarded.
    */
   public static boolean ensureAvailable() {
      ((RolloutFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((RolloutFlagsImpl)INSTANCE.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (RolloutFlags)this.provider.get();
   }
}
