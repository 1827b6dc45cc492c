/*
 * Holds one ThirdFlagsImpl behind a wrapped InstanceSupplier and exposes static readers that cast
 * INSTANCE.get() back to ThirdFlagsImpl to reach its getters.
 */
package com.prilavio.micromind.viewmodel;

public final class ThirdFlagsKt implements FlagSupplier {
   private static ThirdFlagsKt INSTANCE = new ThirdFlagsKt();
   private final FlagSupplier<ThirdFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new ThirdFlagsImpl()));

   /**
    * Always returns true; the isAvailable call only makes the provider resolve.
    */
   public static boolean ensureAvailable() {
      ((ThirdFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((ThirdFlagsImpl)INSTANCE.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (ThirdFlags)this.provider.get();
   }
}
