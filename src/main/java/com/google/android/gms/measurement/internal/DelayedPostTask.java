/*
 * Runs subclass work once after a delay. schedule posts a single runnable to a shared main-looper
 * handler, and that runnable calls executeTask if the task is still pending. scheduledAt doubles
 * as the pending flag: it is nonzero from schedule until cancel, or the run itself, clears it.
 */
package com.google.android.gms.measurement.internal;

import android.os.Handler;

import com.prilavio.micromind.viewmodel.LooperHandler;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.google.android.gms.common.util.DefaultClock;

abstract class DelayedPostTask {
    /**
     * One handler is shared by all instances and created on first use; it is volatile so the
     * unsynchronized fast path sees a fully built handler.
     */
    private static volatile Handler mainHandler;
    private final MeasurementServices service;
    private final Runnable runnable;
    volatile long scheduledAt;

    DelayedPostTask(MeasurementServices measurementServices) {
        Preconditions.checkNotNull(measurementServices);
        this.service = measurementServices;
        this.runnable = new DelayedPostRunnable(this, measurementServices);
    }

    private final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedPostTask.class) {
            if (mainHandler == null) {
                mainHandler = new LooperHandler(this.service.getContext().getMainLooper());
            }
        }
        return mainHandler;
    }

    public abstract void executeTask();

    public final void schedule(long j) {
        // Any pending post is dropped first, so a negative delay simply cancels.
        cancel();
        if (j >= 0) {
            this.scheduledAt = ((DefaultClock) this.service.getClock()).currentTimeMillis();
            // If postDelayed returns false, scheduledAt stays set with nothing queued; this case
            // is only logged.
            if (!getHandler().postDelayed(this.runnable, j)) {
                this.service.getLogger().getErrorLogger().logMessageWithArg("Failed to schedule delayed post. time", Long.valueOf(j));
            }
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }

    final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.runnable);
    }
}
