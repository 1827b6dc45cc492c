/*
 * Holds one PlatformFlagsImpl behind a wrapped InstanceSupplier and exposes static readers that
 * cast INSTANCE.get() to PlatformFlagsImpl to reach its getters.
 */
package com.prilavio.micromind.viewmodel;

public final class PlatformFlagsKt implements FlagSupplier {
   private static PlatformFlagsKt INSTANCE = new PlatformFlagsKt();
   private final FlagSupplier<PlatformFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new PlatformFlagsImpl()));

   /**
    * Always returns true, whatever isAvailable reports; the call only touches the provider.
    */
   public static boolean ensureAvailable() {
      ((PlatformFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((PlatformFlagsImpl)INSTANCE.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (PlatformFlags)this.provider.get();
   }
}
