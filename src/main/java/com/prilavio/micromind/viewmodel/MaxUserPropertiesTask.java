/*
 * Task that asks the client's service for the maximum number of user properties for an app id. The
 * result comes back through the callback, which receives null if the task fails.
 */
package com.prilavio.micromind.viewmodel;

final class MaxUserPropertiesTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final String appId;
    private final TaskCallback callback;

    MaxUserPropertiesTask(MeasurementClient client, String appId, TaskCallback callback) {
        client.super(true);
        this.client = client;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    final void execute() {
        client.service.getMaxUserProperties(this.appId, this.callback);
    }

    @Override
    protected final void notifyFailure() {
        this.callback.onResult(null);
    }
}
