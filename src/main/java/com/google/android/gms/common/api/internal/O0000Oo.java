/*
 * Holds a Boolean TaskCompletionSource and an O000O0OO key, returning each through its own getter.
 */
package com.google.android.gms.common.api.internal;

import com.prilavio.micromind.viewmodel.TaskCompletionSource;

final class O0000Oo {
   private TaskCompletionSource<Boolean> O00000Oo;
   private O000O0OO<?> O000000o;

   public final TaskCompletionSource<Boolean> O000000o() {
      return this.O00000Oo;
   }

   public final O000O0OO<?> O00000Oo() {
      return this.O000000o;
   }
}
