package com.prilavio.micromind.viewmodel;

public final class SixthFlagsKt implements FlagSupplier {
   private static SixthFlagsKt INSTANCE = new SixthFlagsKt();
   private final FlagSupplier<SixthFlags> provider = FlagSuppliers.wrap(new InstanceSupplier(new EnhancedEcommerceFlags()));

   /**
    * Casts the provided instance to EnhancedEcommerceFlags to reach its getter.
    */
   public static boolean isEnabled() {
      return ((EnhancedEcommerceFlags)INSTANCE.get()).isEnabled();
   }

   /**
    * Delegates to the provider around the single EnhancedEcommerceFlags instance.
    */
   @Override
   public final Object get() {
      return (SixthFlags)this.provider.get();
   }
}
