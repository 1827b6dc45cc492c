package com.prilavio.micromind.viewmodel;

public final class SixthFlagsKt implements Provider {
   private static SixthFlagsKt INSTANCE = new SixthFlagsKt();
   private final Provider<SixthFlags> provider = Providers.create(new InstanceFactory(new SixthFlagsImpl()));

   /**
    * Casts the provided instance to SixthFlagsImpl to reach its getter.
    */
   public static boolean isEnabled() {
      return ((SixthFlagsImpl)INSTANCE.get()).isEnabled();
   }

   /**
    * Delegates to the provider around the single SixthFlagsImpl instance.
    */
   @Override
   public final Object get() {
      return (SixthFlags)this.provider.get();
   }
}
