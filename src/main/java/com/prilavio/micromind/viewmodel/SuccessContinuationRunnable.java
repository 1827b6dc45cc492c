package com.prilavio.micromind.viewmodel;

import java.util.concurrent.CancellationException;

/**
 * Applies the {@link SuccessContinuation} that was supplied in the constructor to the result of
 * the completed task, and propagates the result of the {@code Task} that is returned.
 */
final class SuccessContinuationRunnable implements Runnable {
    private final SuccessContinuationCompletion owner;
    private final Task task;

    /**
     * Constructor for the {@code SuccessContinuationRunnable}.
     *
     * @param owner   The {@link SuccessContinuationCompletion} that owns this runnable.
     * @param task The task to which this is listening.
     */
    SuccessContinuationRunnable(SuccessContinuationCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task resultTask;
        try {
            // A failed or cancelled source is not filtered here; getResult is called whatever the
            // outcome.
            resultTask = owner.continuation.then(task.getResult());

        } catch (ContinuationException e) {
            // Unwraps so the original exception fails the chain; other causes keep the wrapper.
            if (e.getCause() instanceof Exception) {
                owner.onFailure((Exception) e.getCause());
                return;
            }
            owner.onFailure(e);
            return;
        } catch (CancellationException e) {
            owner.execute();
            return;
        } catch (Exception e) {
            owner.onFailure(e);
            return;
        }
        // A null task cannot be listened to, so the chain fails with an NPE instead of never
        // completing.
        if (resultTask == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Direct executor: the inner outcome is forwarded on whatever thread completes it.
        resultTask.addOnSuccessListener(Tasks.directExecutor, owner);
        resultTask.addOnFailureListener(Tasks.directExecutor, owner);
        resultTask.addOnCanceledListener(Tasks.directExecutor, owner);
    }
}
