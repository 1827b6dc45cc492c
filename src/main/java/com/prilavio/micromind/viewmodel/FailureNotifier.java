/*
 * Under the owner's lock, passes the task's exception to the listener, and skips the call if the
 * listener is null at run time.
 */
package com.prilavio.micromind.viewmodel;

final class FailureNotifier implements Runnable {
    private final FailureCompletion owner;
    private final Task task;

    FailureNotifier(FailureCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onFailure(this.task.getException());
            }
        }
    }
}
