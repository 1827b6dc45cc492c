/*
 * Runnable that passes the stored SignInResponse to the coordinator's O00000Oo on the handler
 * thread.
 */
package com.google.android.gms.common.api.internal;

import com.prilavio.micromind.viewmodel.SignInResponse;

final class O0000oo implements Runnable {
   private final SignInResponse O00000o;
   private final O0000oOo O00000oO;

   O0000oo(O0000oOo coordinator, SignInResponse response) {
      this.O00000oO = coordinator;
      this.O00000o = response;
   }

   @Override
   public final void run() {
      this.O00000oO.O00000Oo(this.O00000o);
   }
}
