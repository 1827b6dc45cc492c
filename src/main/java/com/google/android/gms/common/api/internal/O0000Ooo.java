/*
 * Background listener that sends each change to the manager's O0000Ooo handler as message 1 with
 * the inBackground value, so it is handled on that handler's thread.
 */
package com.google.android.gms.common.api.internal;

final class O0000Ooo implements O000000o.O000000o_2 {
   private final O00000Oo O000000o;

   O0000Ooo(O00000Oo manager) {
      this.O000000o = manager;
   }

   @Override
   public final void O000000o(boolean inBackground) {
      this.O000000o.O0000Ooo.sendMessage(this.O000000o.O0000Ooo.obtainMessage(1, inBackground));
   }
}
