/*
 * Callback that posts an O0000o0o to the manager's O0000Ooo handler, moving the follow-up work
 * onto that handler's thread.
 */
package com.google.android.gms.common.api.internal;

final class O0000o0O implements com.google.android.gms.common.internal.O00000Oo.O00000oO {
   final O00000Oo.O000000o O000000o;

   O0000o0O(O00000Oo.O000000o client) {
      this.O000000o = client;
   }

   @Override
   public final void O000000o() {
      this.O000000o.O0000O0o.O0000Ooo.post(new O0000o0o(this));
   }
}
