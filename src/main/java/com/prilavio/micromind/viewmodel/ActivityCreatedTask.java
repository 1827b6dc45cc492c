/*
 * Queued task that passes an activity-created event, with the activity's saved state, to the
 * client's service when it runs. The activity is wrapped through ObjectWrapperFactory, and the
 * time sent is the task's timestampMillis, not the moment execute runs.
 */
package com.prilavio.micromind.viewmodel;

import android.app.Activity;
import android.os.Bundle;

final class ActivityCreatedTask extends MeasurementClient.BaseTask {
    private final MeasurementClient.ActivityLifecycleListener lifecycleListener;
    private final Activity activity;
    private final Bundle savedState;

    ActivityCreatedTask(MeasurementClient.ActivityLifecycleListener lifecycleListener, Activity activity, Bundle savedState) {
        // Calls BaseTask's constructor with the listener's client as the enclosing instance, which
        // is how execute reaches that client's service.
        lifecycleListener.client.super(true);
        this.lifecycleListener = lifecycleListener;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    final void execute() {
        lifecycleListener.client.service.onActivityCreated(ObjectWrapperFactory.wrap(this.activity), this.savedState, this.timestampMillis);
    }
}
