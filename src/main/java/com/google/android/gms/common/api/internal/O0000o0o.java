/*
 * Runnable that, on the handler thread, calls O00000o on the client's O00000Oo_3, reached through
 * the callback.
 */
package com.google.android.gms.common.api.internal;

final class O0000o0o implements Runnable {
   private final O0000o0O O00000o;

   O0000o0o(O0000o0O callback) {
      this.O00000o = callback;
   }

   @Override
   public final void run() {
      ((com.google.android.gms.common.internal.O00000Oo)this.O00000o.O000000o.O00000Oo_3).O00000o();
   }
}
