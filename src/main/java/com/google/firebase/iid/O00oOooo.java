/*
 * Logs a warning that carries the intent's action, which may be null and then prints as "null",
 * and then calls O000000o on the O000O00o it was built with.
 */
package com.google.firebase.iid;

import android.content.Intent;
import android.util.Log;

/**
 * Timeout of a pending broadcast: warns and finishes it.
 */
final class O00oOooo implements Runnable {
  private final O000O00o O000000o;
  private final Intent O00000Oo;

  O00oOooo(O000O00o pendingBroadcast, Intent intent) {
    this.O000000o = pendingBroadcast;
    this.O00000Oo = intent;
  }

  @Override
  public final void run() {
    String action = this.O00000Oo.getAction();
    Log.w("FirebaseInstanceId", "Service took too long to process intent: " + action + " App may get closed.");
    this.O000000o.O000000o();
  }
}
