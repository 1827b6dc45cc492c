package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Helper class for building a continuation chain. The results of the task returned by the
 * continuation will be propagated down the task chain.
 *
 * @param <TResult> Input result type of the task to which this is added.
 * @param <TContinuationResult> Result type of the continuation.
 */
final class SuccessContinuationCompletion<TResult, TContinuationResult> implements Callback,
        OnFailureListener, OnSuccessListener<TContinuationResult>, CompletionListener<TResult> {
    private final Executor executor;
    final SuccessContinuation<TResult, TContinuationResult> continuation;
    /**
     * Private, unlike the other continuation helpers; it is completed only through this class's
     * callbacks.
     */
    private final TaskImpl<TContinuationResult> taskCompletionSource;

    public SuccessContinuationCompletion(
            @NonNull Executor executor,
            @NonNull SuccessContinuation<TResult, TContinuationResult> continuation,
            @NonNull TaskImpl<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }


    /**
     * The result of the task the continuation returned completes the chain.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        this.taskCompletionSource.setResult(result);
    }


    /**
     * Failures from the continuation or from its returned task both end here.
     */
    @Override
    public final void onFailure(@NonNull Exception exception) {
        this.taskCompletionSource.setException(exception);
    }


    /**
     * Called on a CancellationException or when the returned task is cancelled.
     */
    @Override
    public final void execute() {
        this.taskCompletionSource.cancel();
    }


    /**
     * Only schedules; SuccessContinuationRunnable invokes the continuation on the executor.
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        this.executor.execute(new SuccessContinuationRunnable(this, task));
    }
}
