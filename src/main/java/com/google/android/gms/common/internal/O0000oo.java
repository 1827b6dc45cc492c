/*
 * Adapts a com.google.android.gms.common.api.O00000oO to the O00000Oo.O000000o interface by
 * passing each int and each possibly null Bundle straight through to the wrapped object.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

final class O0000oo implements O00000Oo.O000000o {
  private final com.google.android.gms.common.api.O00000oO O000000o;

  O0000oo(com.google.android.gms.common.api.O00000oO callbacks) {
    this.O000000o = callbacks;
  }

  @Override
  public final void O000000o(int i) {
    this.O000000o.O000000o(i);
  }

  @Override
  public final void O00000o0(@Nullable Bundle bundle) {
    this.O000000o.O00000o0(bundle);
  }
}
