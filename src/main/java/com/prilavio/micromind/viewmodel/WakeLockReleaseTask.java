/*
 * Runnable that WakeLockWrapper.acquire schedules after a positive timeout. When run, it releases
 * the wrapped wake lock if it is still held, logging instead of failing when the release is
 * refused with a plain RuntimeException.
 */
package com.prilavio.micromind.viewmodel;

import android.util.Log;

final class WakeLockReleaseTask implements Runnable{
    private final WakeLockWrapper wakeLock;

    WakeLockReleaseTask(WakeLockWrapper wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public final void run() {
        // A lock no longer held, for example one released elsewhere before the timeout, is left
        // alone.
        if (this.wakeLock.wakeLock.isHeld()) {
            try {
                this.wakeLock.wakeLock.release();
            } catch (RuntimeException e) {
                // Only an exception of exactly RuntimeException is logged as already released;
                // subclasses are rethrown to the executor.
                if (e.getClass().equals(RuntimeException.class)) {
                    // For example, "*gcore*:sync" gives the message "*gcore*:sync was already
                    // released!"; an empty name yields just " was already released!".
                    String message = String.valueOf(this.wakeLock.prefixedName);
                    if (message.length() != 0) {
                        message = message.concat(" was already released!");
                    } else {
                        message = new String(" was already released!");
                    }

                    Log.e("WakeLock", message, e);
                } else {
                    throw e;
                }
            }

            this.wakeLock.wakeLock.isHeld();
        }
    }
}
