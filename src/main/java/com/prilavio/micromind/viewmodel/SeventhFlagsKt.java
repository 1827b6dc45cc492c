/*
 * Holds one SeventhFlagsImpl behind a wrapped InstanceSupplier; each static method fetches it
 * through INSTANCE.get() and casts to SeventhFlagsImpl, since SeventhFlags declares no getters.
 */
package com.prilavio.micromind.viewmodel;

public final class SeventhFlagsKt implements FlagSupplier {
   private static SeventhFlagsKt INSTANCE = new SeventhFlagsKt();
   private final FlagSupplier<SeventhFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new SeventhFlagsImpl()));

   /**
    * Always returns true; the isAvailable result is discarded.
    */
   public static boolean ensureAvailable() {
      ((SeventhFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((SeventhFlagsImpl)INSTANCE.get()).isEnabled();
   }

   @Override
   public final Object get() {
      return (SeventhFlags)this.provider.get();
   }
}
