/*
 * Task that sets the current screen on the client's service, sending the wrapped activity, screen
 * name and class, and the task's currentTimeMillis.
 */
package com.prilavio.micromind.viewmodel;

import android.app.Activity;

final class SetCurrentScreenTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final String screenClass;
    private final Activity activity;
    private final String screenName;

    SetCurrentScreenTask(MeasurementClient client, Activity activity, String screenName, String screenClass) {
        client.super(true);
        this.client = client;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }

    @Override
    final void execute() {
        client.service.setCurrentScreen(ObjectWrapperFactory.wrap(this.activity), this.screenName, this.screenClass, this.currentTimeMillis);
    }
}
