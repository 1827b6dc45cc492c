/*
 * Key for an api and its options. Two keys are equal when neither has the O000000o flag set and
 * both api and options match via O0000o.O000000o; with the flag set, an instance equals only
 * itself. hashCode returns the stored int, and O000000o() returns the api's O000000o string.
 */
package com.google.android.gms.common.api.internal;

public final class O000O0OO<O extends com.google.android.gms.common.api.O000000o.O00000o> {
   private boolean O000000o;
   private int O00000Oo;
   private com.google.android.gms.common.api.O000000o<O> O00000o0;
   private O O00000o;

   public final String O000000o() {
      return this.O00000o0.O000000o();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof O000O0OO)) {
         return false;
      } else {
         O000O0OO<?> that = (O000O0OO<?>)other;
         return !this.O000000o && !that.O000000o && com.google.android.gms.common.internal.O0000o.O000000o(this.O00000o0, that.O00000o0) && com.google.android.gms.common.internal.O0000o.O000000o(this.O00000o, that.O00000o);
      }
   }

   @Override
   public final int hashCode() {
      return this.O00000Oo;
   }
}
