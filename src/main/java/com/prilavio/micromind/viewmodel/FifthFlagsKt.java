package com.prilavio.micromind.viewmodel;

public final class FifthFlagsKt implements FlagSupplier {
   private static FifthFlagsKt INSTANCE = new FifthFlagsKt();
   /**
    * This holder provides FifthFlagsImpl, so its getters read that class's flag.
    */
   private final FlagSupplier<FifthFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new FifthFlagsImpl()));

   /**
    * Always returns true; the call only forces the flag instance to be created.
    */
   public static boolean ensureAvailable() {
      ((FifthFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((FifthFlagsImpl)INSTANCE.get()).isEnabled();
   }

   /**
    * Delegates to the provider around the single FifthFlagsImpl instance.
    */
   @Override
   public final Object get() {
      return (FifthFlags)this.provider.get();
   }
}
