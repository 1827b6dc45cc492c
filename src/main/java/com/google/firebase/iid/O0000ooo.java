package com.google.firebase.iid;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

public final class O0000ooo extends Binder {
  // Only callers running under this app's own uid may bind.
  final void O000000o(O000O00o timedBroadcastResult) {
    // Any other calling uid falls through to a SecurityException, so cross-app binders are
    // rejected before the intent is read.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
       Log.isLoggable("FirebaseInstanceId", 3);
      Intent intent = timedBroadcastResult.O000000o;
      throw null;
    }
    throw new SecurityException("Binding only allowed within app");
  }
}
