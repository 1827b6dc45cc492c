/*
 * DialogRedirect that, when redirect runs, starts the stored Intent for a result from the stored
 * Activity with the stored request code; a null Intent makes redirect do nothing.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

final class O0000oo0 extends DialogRedirect {
  private final Intent O00000o;
  private final Activity O00000oO;
  private final int O00000oo;

  O0000oo0(Intent intent, Activity activity, int requestCode) {
    this.O00000o = intent;
    this.O00000oO = activity;
    this.O00000oo = requestCode;
  }

  @Override
  protected final void redirect() {
    if (this.O00000o != null) {
      this.O00000oO.startActivityForResult(this.O00000o, this.O00000oo);
    }
  }
}
