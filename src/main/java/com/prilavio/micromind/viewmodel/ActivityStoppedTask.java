/*
 * Task that reports an activity stop to the client's service, wrapping the activity through
 * ObjectWrapperFactory and sending the task's timestampMillis rather than the time execute runs.
 */
package com.prilavio.micromind.viewmodel;

import android.app.Activity;

final class ActivityStoppedTask extends MeasurementClient.BaseTask {
    private final MeasurementClient.ActivityLifecycleListener lifecycleListener;
    private final Activity activity;

    ActivityStoppedTask(MeasurementClient.ActivityLifecycleListener lifecycleListener, Activity activity) {
        // Makes the listener's client the enclosing BaseTask instance for this task.
        lifecycleListener.client.super(true);
        this.lifecycleListener = lifecycleListener;
        this.activity = activity;
    }

    @Override
    final void execute() {
        lifecycleListener.client.service.onActivityStopped(ObjectWrapperFactory.wrap(this.activity), this.timestampMillis);
    }
}
