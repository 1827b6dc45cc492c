/*
 * Runs a Continuation on a finished task and completes the follow-up task. Cancellation is passed
 * on as cancel without calling the continuation, a thrown exception becomes its failure, and
 * otherwise the returned value becomes its result.
 */
package com.prilavio.micromind.viewmodel;

final class ContinueWithRunnable implements Runnable {
    private final ContinueWithCompletion parent;
    private final Task task;

    ContinueWithRunnable(ContinueWithCompletion continueWithCompletion, Task task) {
        this.parent = continueWithCompletion;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isCanceled()) {
            parent.taskCompletionSource.cancel();
            return;
        }

        Object result;
        try {
            result = parent.continuation.continueWith(task);
        } catch (ContinuationException e) {
            // A wrapped Exception cause is reported directly; any other cause, such as an Error,
            // keeps the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                parent.taskCompletionSource.setException((Exception) e.getCause());
            } else {
                parent.taskCompletionSource.setException(e);
            }
            return;
        } catch (Exception e) {
            parent.taskCompletionSource.setException(e);
            return;
        }
        parent.taskCompletionSource.setResult(result);
    }
}
