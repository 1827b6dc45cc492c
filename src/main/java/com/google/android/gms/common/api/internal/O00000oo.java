/*
 * Key pairing a value of type L with a string. Two keys are equal only when they hold the very
 * same L instance and equal strings, and hashCode matches that by using the identity hash of the
 * value.
 */
package com.google.android.gms.common.api.internal;

public final class O00000oo<L> {
   private L O000000o;
   private String O00000Oo;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof O00000oo)) {
         return false;
      } else {
         O00000oo<?> that = (O00000oo<?>)other;
         return this.O000000o == that.O000000o && this.O00000Oo.equals(that.O00000Oo);
      }
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.O000000o) * 31 + this.O00000Oo.hashCode();
   }
}
