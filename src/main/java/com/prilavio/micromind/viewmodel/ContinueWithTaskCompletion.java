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
final class ContinueWithTaskCompletion<TResult, TContinuationResult>
        implements Callback, OnFailureListener, OnSuccessListener<TContinuationResult>,
        CompletionListener<TResult> {
    /**
     * Runs the continuation; listeners on the returned task use the direct executor instead.
     */
    private final Executor executor;
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    /**
     * Gets the outcome of the task the continuation returns, so completion follows that inner
     * task.
     */
    final TaskImpl<TContinuationResult> taskCompletionSource;

    /**
     * Constructor for the {@code ContinueWithTaskCompletion}.
     *
     * @param executor          The {@link Executor} the work will be delegated to.
     * @param continuation      The {@link Continuation} that will be applied to the previous
     *                          {@link Task}.
     * @param taskCompletionSource The task that will be completed once the
     *                          {@link Task} returned by the {@code continuation} is completed
     */
    public ContinueWithTaskCompletion(
            @NonNull Executor executor,
            @NonNull Continuation<TResult, Task<TContinuationResult>> continuation,
            @NonNull TaskImpl<TContinuationResult> taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Succeeds the task supplied in the constructor.
     *
     * @param result The result to be set to the {@code Task}.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        // The inner task's result becomes this chain's result unchanged.
        taskCompletionSource.setResult(result);
    }

    /**
     * Fails the task supplied in the constructor.
     *
     * @param exception The exception to be set as the cause of the failure.
     */
    @Override
    public final void onFailure(@NonNull Exception exception) {
        // The inner task's failure fails this chain with the same exception.
        taskCompletionSource.setException(exception);
    }

    /**
     * Cancels the task supplied in the constructor.
     */
    @Override
    public final void execute() {
        // A cancellation reported as a Callback cancels the chained task.
        taskCompletionSource.cancel();
    }

    /**
     * Applies the {@link Continuation} that was supplied in the constructor to the completed task,
     * and propagates the result of the {@code Task} that is returned.
     *
     * @param task The task to which this is listening.
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Only schedules; the continuation runs later on the executor.
        executor.execute(new ContinueWithTaskRunnable(this, task));
    }
}
