/*
 * Runnable built by DelayedPostTask. It checks service state, re-posts itself to the service
 * scheduler when called on the main thread, and otherwise runs the task only if the task is still
 * pending.
 */
package com.google.android.gms.measurement.internal;

final class DelayedPostRunnable implements Runnable {
    private final DelayedPostTask task;
    private final MeasurementServices service;

    DelayedPostRunnable(DelayedPostTask task, MeasurementServices service) {
        this.task = task;
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.checkState();
        if (ThreadUtils.isMainThread()) {
            this.service.getScheduler().post(this);
            return;
        }
        // The flag is read before scheduledAt is cleared, so an earlier cancel() that zeroed it
        // stops executeTask from running.
        boolean isScheduled = this.task.isScheduled();
        this.task.scheduledAt = 0;
        if (isScheduled) {
            this.task.executeTask();
        }
    }
}
