/*
 * Notifies a Callback when a task ends canceled, running it through the given executor via
 * CancelNotifier; success or failure does nothing.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class CancelCompletion<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    Callback listener;

    public CancelCompletion(@NonNull Executor executor, @NonNull Callback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        if (task.isCanceled()) {
            // Only the null check is locked; CancelNotifier repeats it under the same lock before
            // invoking the callback.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancelNotifier(this));
        }
    }
}
