package com.prilavio.micromind.viewmodel;

/**
 * Applies the {@link Continuation} that was supplied in the constructor to the completed task, and
 * propagates the result of the {@code Task} that is returned.
 */
final class ContinueWithTaskRunnable implements Runnable {
    private final ContinueWithTaskCompletion owner;
    private final Task task;

    /**
     * Constructor for the {@code ContinueWithTaskRunnable}.
     *
     * @param owner   The {@link ContinueWithTaskCompletion} that owns this runnable.
     * @param task The task to which this is listening.
     */
    ContinueWithTaskRunnable(ContinueWithTaskCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task resultTask;
        try {
            // Unlike ContinueWithRunnable, a cancelled source still reaches the continuation here.
            resultTask = (Task) owner.continuation.continueWith(task);
        } catch (ContinuationException e) {
            // Unwraps Exception causes; other causes keep the wrapper as the failure.
            if (e.getCause() instanceof Exception) {
                owner.taskCompletionSource.setException((Exception) e.getCause());
                return;
            }
            owner.taskCompletionSource.setException(e);
            return;
        } catch (Exception e) {
            owner.taskCompletionSource.setException(e);
            return;
        }
        // A null task cannot be listened to, so the chain fails with an NPE instead of never
        // completing.
        if (resultTask == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Direct executor: the inner outcome is forwarded on whatever thread completes it, with no
        // extra hop.
        resultTask.addOnSuccessListener(Tasks.directExecutor, owner);
        resultTask.addOnFailureListener(Tasks.directExecutor, owner);
        resultTask.addOnCanceledListener(Tasks.directExecutor, owner);
    }
}
