/*
 * Delivers a successful task's result to an OnSuccessListener through the given executor; failed
 * or canceled tasks are ignored. The listener may accept any supertype of the result.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class SuccessListenerCompletion<TResult> implements CompletionListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnSuccessListener<? super TResult> listener;

    public SuccessListenerCompletion(
            @NonNull Executor executor,
            @NonNull OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        if (task.isSuccessful()) {
            // If the listener is null, nothing is posted; the notifier checks it again under the
            // lock.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessListenerNotifier(this, task));
        }
    }
}
