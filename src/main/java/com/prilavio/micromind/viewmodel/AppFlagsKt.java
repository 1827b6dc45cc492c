/*
 * Keeps one AppFlagsImpl behind a wrapped InstanceSupplier and exposes it through static methods
 * that each go through INSTANCE.get() and cast back to AppFlagsImpl.
 */
package com.prilavio.micromind.viewmodel;

public final class AppFlagsKt implements FlagSupplier {
   private static AppFlagsKt INSTANCE = new AppFlagsKt();
   private final FlagSupplier<AppFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new AppFlagsImpl()));

   /**
    * Always returns true; the getter call only forces a lookup through the provider.
    */
   public static boolean ensureAvailable() {
      ((AppFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((AppFlagsImpl)INSTANCE.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (AppFlags)this.provider.get();
   }
}
