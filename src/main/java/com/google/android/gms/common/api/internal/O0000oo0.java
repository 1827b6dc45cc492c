/*
 * Runnable used when there are no scopes; it reports an AccountInfo with code 4 and null other
 * fields to the coordinator's callback.
 */
package com.google.android.gms.common.api.internal;

import com.prilavio.micromind.viewmodel.AccountInfo;

final class O0000oo0 implements Runnable {
   private final O0000oOo O00000o;

   @Override
   public final void run() {
      ((O00000Oo.O00000o0)this.O00000o.O0000O0o).O00000Oo(new AccountInfo(4, null, null));
   }

   O0000oo0(O0000oOo coordinator) {
      this.O00000o = coordinator;
   }
}
