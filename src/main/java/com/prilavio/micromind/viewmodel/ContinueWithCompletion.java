package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Helper class for building a continuation chain. The result of the continuation is set on the
 * task that follows in the chain.
 *
 * @param <TResult> Input result type of the task to which this is added.
 * @param <TContinuationResult> Result type of the continuation.
 */
final class ContinueWithCompletion<TResult, TContinuationResult>
        implements CompletionListener<TResult> {
    /**
     * Runs the continuation, so the user code in it runs on this executor rather than on the
     * completing thread.
     */
    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    /**
     * Receives the continuation's result, exception or cancellation.
     */
    final TaskImpl<TContinuationResult> taskCompletionSource;
    public ContinueWithCompletion(
            @NonNull Executor executor,
            @NonNull Continuation<TResult, TContinuationResult> continuation,
            @NonNull TaskImpl<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Only hands work to the executor; the outcome is decided in ContinueWithRunnable.
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        executor.execute(new ContinueWithRunnable(this, task));
    }
}
