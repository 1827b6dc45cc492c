/*
 * Task that reports an activity resume to the client's service, wrapping the activity through
 * ObjectWrapperFactory and sending the task's timestampMillis rather than the time execute runs.
 */
package com.prilavio.micromind.viewmodel;

import android.app.Activity;

final class ActivityResumedTask extends MeasurementClient.BaseTask {
    private final MeasurementClient.ActivityLifecycleListener lifecycleListener;
    private final Activity activity;

    ActivityResumedTask(MeasurementClient.ActivityLifecycleListener lifecycleListener, Activity activity) {
        // Makes the listener's client the enclosing BaseTask instance for this task.
        lifecycleListener.client.super(true);
        this.lifecycleListener = lifecycleListener;
        this.activity = activity;
    }

    @Override
    final void execute() {
        lifecycleListener.client.service.onActivityResumed(ObjectWrapperFactory.wrap(this.activity), this.timestampMillis);
    }
}
