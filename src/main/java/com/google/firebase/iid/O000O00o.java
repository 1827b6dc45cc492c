package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class O000O00o {
  final Intent O000000o;
  private boolean O00000o0 = false;
  private final ScheduledFuture<?> O00000o;
  private final BroadcastReceiver.PendingResult O00000Oo;

  /**
   * The 9000 ms timeout starts at construction, so the broadcast's pending result is held for at
   * most about nine seconds unless finished earlier.
   */
  O000O00o(Intent intent, BroadcastReceiver.PendingResult pendingResult,
      ScheduledExecutorService executor) {
    this.O000000o = intent;
    this.O00000Oo = pendingResult;
    // Schedules a timeout task for the pending broadcast after 9 seconds.
    this.O00000o = executor.schedule(
        new O00oOooo(this, intent),
        9000,
        TimeUnit.MILLISECONDS);
    
  }

  // Finishes the pending broadcast only once and cancels the timeout.
  final synchronized void O000000o() {
    // The flag makes finishing idempotent; a second call, from the timeout or the caller, never
    // calls finish() twice.
    if (!O00000o0) {
      O00000Oo.finish();
      // cancel(false) lets an already running timeout task complete rather than interrupting it.
      O00000o.cancel(false);
      O00000o0 = true;
    }
  }
}
