package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

/**
 * Source for a {@link Task} that can be manually finished.
 *
 * @param <TResult> Result type of the completion source.
 */
public class TaskCompletionSource<TResult> {
    /**
     * One task per source, created eagerly, so every getTask call returns the same instance.
     */
    private final TaskImpl<TResult> task = new TaskImpl<>();

    /**
     * Constructs a {@code TaskCompletionSource}.
     */
    public TaskCompletionSource() {
    }

    /**
     * Gets the {@link Task} associated with this task source.
     *
     * @return The task associated with this task source.
     */
    @NonNull
    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Indicates that the task finished with an error.
     *
     * @param exception The exception that is the cause of this failure.
     */
    public void setException(@NonNull Exception exception) {
        // Delegates to the task; a second completion is handled there, unlike trySetException,
        // which reports it.
        task.setException(exception);
    }

    /**
     * Indicates that the task finished successfully with a result.
     *
     * @param result The result of the task.
     */
    public void setResult(TResult result) {
        // Delegates to the task; a second completion is handled there, unlike trySetResult, which
        // reports it.
        task.setResult(result);
    }

    /**
     * Transitions the task associated with this source to the error state with the given
     * exception.
     *
     * @param exception The exception that finished the task.
     * @return Whether the associated {@code Task} took the exception.
     */
    public boolean trySetException(@NonNull Exception exception) {
        // Returns false when the task would not take the exception, for example because it is
        // already complete.
        return task.trySetException(exception);
    }

    /**
     * Transitions the task associated with this source to the successful state with the specified
     * result value.
     *
     * @param result The result value to set to the task.
     * @return Whether the associated {@code Task} took the result.
     */
    public boolean trySetResult(TResult result) {
        // Returns false when the task would not take the result, so racing producers can each try
        // safely.
        return task.trySetResult(result);
    }
}
