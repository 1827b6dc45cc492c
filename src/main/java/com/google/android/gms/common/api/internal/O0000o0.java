/*
 * Runnable whose run calls O0000o0 on the client given at construction.
 */
package com.google.android.gms.common.api.internal;

final class O0000o0 implements Runnable {
   private final O00000Oo.O000000o O00000o;

   O0000o0(O00000Oo.O000000o client) {
      this.O00000o = client;
   }

   @Override
   public final void run() {
      this.O00000o.O0000o0();
   }
}
