/*
 * Task that forwards an activity's save-instance-state event to the client's service. It sends the
 * wrapped activity, the caller's callback and the task's timestampMillis.
 */
package com.prilavio.micromind.viewmodel;

import android.app.Activity;

final class ActivitySaveInstanceStateTask extends MeasurementClient.BaseTask {
    private final MeasurementClient.ActivityLifecycleListener lifecycleListener;
    private final TaskCallback callback;
    private final Activity activity;

    ActivitySaveInstanceStateTask(MeasurementClient.ActivityLifecycleListener lifecycleListener, Activity activity, TaskCallback callback) {
        // Makes the listener's client the enclosing BaseTask instance for this task.
        lifecycleListener.client.super(true);
        this.lifecycleListener = lifecycleListener;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    final void execute() {
        // The callback goes to the service as is. Unlike the getter tasks, this task does not
        // override notifyFailure, so nothing here answers the callback if the task fails.
        lifecycleListener.client.service.onActivitySaveInstanceState(ObjectWrapperFactory.wrap(this.activity), this.callback, this.timestampMillis);
    }
}
