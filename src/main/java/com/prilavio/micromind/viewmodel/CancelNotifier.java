/*
 * Runs the owner's Callback while holding the owner's lock, and does nothing if the listener field
 * is null at run time.
 */
package com.prilavio.micromind.viewmodel;

final class CancelNotifier implements Runnable {
    private final CancelCompletion owner;

    CancelNotifier(CancelCompletion owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.execute();
            }
        }
    }
}
