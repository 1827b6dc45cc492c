/*
 * Calls onSuccess with the task's result while holding the owner's lock, so the null check and the
 * listener call run as one step.
 */
package com.prilavio.micromind.viewmodel;

final class SuccessListenerNotifier implements Runnable {
    private final SuccessListenerCompletion owner;
    private final Task task;

    SuccessListenerNotifier(SuccessListenerCompletion owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
