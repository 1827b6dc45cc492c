/*
 * Completion listener that ignores the task result and, while holding the tracker's lock, runs
 * O0000OoO() on the enclosing FirebaseInstanceId only when the tracker's O000000o() returns true.
 */
package com.google.firebase.iid;

import com.prilavio.micromind.viewmodel.CompleteListener;
import com.prilavio.micromind.viewmodel.TaskResult;

final class O000OO0o implements CompleteListener {
  private final FirebaseInstanceId.O000000o O000000o;

  O000OO0o(FirebaseInstanceId.O000000o tracker) {
    this.O000000o = tracker;
  }

  @Override
  public final void onComplete(TaskResult task) {
    FirebaseInstanceId.O000000o tracker = this.O000000o;
    synchronized (tracker) {
      if (tracker.O000000o()) {
        tracker.this$0.O0000OoO();
      }
    }
  }
}
