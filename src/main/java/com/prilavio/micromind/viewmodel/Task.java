package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A result that completes later and can be listened to.
 *
 * @param <TResult> Result type of the {@code Task}.
 */
public abstract class Task<TResult> {
    /**
     * Constructs a {@code Task}.
     */
    public Task() {}


    /**
     * Adds a listener that is called if the {@link Task} fails.
     *
     * @param executor  The {@link Executor} that will be used to delegate work.
     * @param listener The listener to be called.
     * @return This {@code Task}.
     */
    @NonNull
    public abstract Task<TResult> addOnFailureListener(
            @NonNull Executor executor, @NonNull OnFailureListener listener);

    /**
     * Adds a listener that is called if the {@link Task} succeeds.
     *
     * @param executor The {@link Executor} that will be used to delegate work.
     * @param listener The listener to be called.
     * @return This {@code Task}.
     */
    @NonNull
    public abstract Task<TResult> addOnSuccessListener(
            @NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener);

    /**
     * Adds a listener that is called if the task is canceled.
     *
     * @param executor The {@link Executor} that will be used to delegate work.
     * @param listener The listener to be called.
     * @return This {@code Task}.
     */
    @NonNull
    public Task<TResult> addOnCanceledListener(@NonNull Executor executor,
                                               @NonNull Callback listener) {
        // Subclasses must override this to support cancellation listeners; the base version always
        // throws. ContinueWithTaskRunnable and SuccessContinuationRunnable call it on the task a
        // continuation returns.
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }

    /**
     * Returns whether this {@code Task} is finished.
     */
    public abstract boolean isComplete();

    /**
     * Returns whether this {@code Task} was canceled.
     */
    public abstract boolean isCanceled();

    /**
     * Returns whether this {@code Task} completed successfully.
     */
    public abstract boolean isSuccessful();

    /**
     * Gets the result of the {@link Task} if it has already completed.
     *
     * @return The result, if available.
     */
    @Nullable
    public abstract TResult getResult();

    /**
     * Gets the result of the {@link Task} if it has already completed.
     *
     * @return The result, if available.
     */
    @Nullable
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> aClass) throws X;

    /**
     * Returns the exception that caused the {@link Task} to fail.
     *
     * @return The exception, or {@code null} if there is none.
     */
    @Nullable
    public abstract Exception getException();

    /**
     * Returns a new {@link Task} that will be completed with the result of applying the specified
     * {@link Continuation} to this {@link Task}.
     *
     * @param continuation Continuation to be applied to this {@code Task}.
     * @return New {@code Task} that will be completed with result of continuation.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            @NonNull Continuation<TResult, TContinuationResult> continuation) {
        // Throws unless a subclass overrides it, so callers must use a subclass that provides it.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Returns a new {@link Task} that will be completed with the result of applying the specified
     * {@link Continuation} to this {@link Task} when completed.
     *
     * @param executor     The {@link Executor} that will be used to delegate work.
     * @param continuation Continuation to be applied to this {@code Task}.
     * @return New {@code Task} that will be completed with the result of continuation.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            @NonNull Executor executor, @NonNull Continuation<TResult, TContinuationResult>
            continuation) {
        // Throws unless a subclass overrides it. A subclass is expected to run the continuation on
        // the given executor whatever the outcome, including failure and cancellation.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Returns a new {@link Task} that will be completed with the result of the {@link Task}
     * returned by the specified {@link Continuation} applied to this {@link Task}.
     *
     * @param executor     The {@link Executor} that will be used to delegate work.
     * @param continuation Continuation to be applied to this {@code Task}.
     * @return New {@code Task} that will be completed with the result of continuation.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Executor executor,
            @NonNull Continuation<TResult, Task<TContinuationResult>>
            continuation) {
        // Throws unless a subclass overrides it. The new task takes the outcome of the task the
        // continuation returns, not of the continuation call itself.
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    /**
     * Returns a new {@link Task} that will, when this {@link Task} completes successfully, be
     * completed with the result of applying the specified {@link SuccessContinuation} to this
     * {@link Task}.
     *
     * @param continuation Continuation to be applied to this {@code Task} on success.
     * @return New {@code Task} that will be completed with result of continuation.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull SuccessContinuation<TResult, TContinuationResult> continuation) {
        // Throws unless a subclass overrides it, so chaining on success needs a subclass that
        // provides it.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Returns a new {@link Task} that will, when this {@link Task} completes successfully, be
     * completed with the result of applying the specified {@link SuccessContinuation} to this
     * {@link Task}.
     *
     * @param executor     The {@link Executor} that will be used to delegate work.
     * @param continuation Continuation to be applied to this {@code Task} on success.
     * @return New {@code Task} that will be completed with result of continuation.
     */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull Executor executor,
            @NonNull SuccessContinuation<TResult, TContinuationResult> continuation) {
        // Throws unless a subclass overrides it. The continuation receives the result only, so it
        // runs just when this task succeeds.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }
}
