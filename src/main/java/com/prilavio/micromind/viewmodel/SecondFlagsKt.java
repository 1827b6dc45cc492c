/*
 * Holds one SecondFlagsImpl behind a wrapped InstanceSupplier and exposes static readers that cast
 * INSTANCE.get() back to SecondFlagsImpl to reach its getters.
 */
package com.prilavio.micromind.viewmodel;

public final class SecondFlagsKt implements FlagSupplier {
   private static SecondFlagsKt INSTANCE = new SecondFlagsKt();
   private final FlagSupplier<SecondFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new SecondFlagsImpl()));

   /**
    * Always returns true; calling isAvailable only makes the provider resolve.
    */
   public static boolean ensureAvailable() {
      ((SecondFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((SecondFlagsImpl)INSTANCE.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (SecondFlags)this.provider.get();
   }
}
