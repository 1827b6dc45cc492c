/*
 * Adapts a com.google.android.gms.common.api.O00000oo to O00000Oo.O00000Oo_2, forwarding each
 * AccountInfo unchanged to the wrapped listener's O000000o.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.AccountInfo;

final class O0000ooO implements O00000Oo.O00000Oo_2 {
  private final com.google.android.gms.common.api.O00000oo O000000o;

  O0000ooO(com.google.android.gms.common.api.O00000oo listener) {
    this.O000000o = listener;
  }

  @Override
  public final void O000000o(@NonNull AccountInfo accountInfo) {
    this.O000000o.O000000o(accountInfo);
  }
}
