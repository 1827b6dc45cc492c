/*
 * Forwards a task's failure to an OnFailureListener on the given executor; successful and canceled
 * tasks are ignored, so only failed ones reach the listener.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class FailureCompletion<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnFailureListener listener;

    public FailureCompletion(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // The lock covers only this check; FailureNotifier checks the listener again under the
        // same lock when it runs.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        this.executor.execute(new FailureNotifier(this, task));
    }
}
