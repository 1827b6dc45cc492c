package com.prilavio.micromind.viewmodel;

public final class FifthFlagsKt implements Provider {
   private static FifthFlagsKt INSTANCE = new FifthFlagsKt();
   /**
    * This holder provides EighthFlagsImpl, so its getters read that class's flag.
    */
   private final Provider<EighthFlags> provider = Providers.create(new InstanceFactory(new EighthFlagsImpl()));

   /**
    * Always returns true; the call only forces the flag instance to be created.
    */
   public static boolean ensureAvailable() {
      ((EighthFlagsImpl)INSTANCE.get()).isAvailable();
      return true;
   }

   public static boolean isEnabled() {
      return ((EighthFlagsImpl)INSTANCE.get()).isEnabled();
   }

   /**
    * Delegates to the provider around the single EighthFlagsImpl instance.
    */
   @Override
   public final Object get() {
      return (EighthFlags)this.provider.get();
   }
}
