/*
 * Continuation that ignores the finished task and always returns null from continueWith.
 */
package com.google.firebase.iid;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.Continuation;
import com.prilavio.micromind.viewmodel.Task;

final class O000OOOo implements Continuation {
  @Override
  public final Object continueWith(@NonNull final Task task) {
    return null;
  }
}
