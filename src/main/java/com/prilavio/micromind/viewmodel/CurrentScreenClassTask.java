/*
 * Task that asks the client's service for the current screen class through the callback. If the
 * task fails, the callback receives null instead.
 */
package com.prilavio.micromind.viewmodel;

final class CurrentScreenClassTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final TaskCallback callback;

    CurrentScreenClassTask(MeasurementClient client, TaskCallback callback) {
        client.super(true);
        this.client = client;
        this.callback = callback;
    }

    @Override
    final void execute() {
        client.service.getCurrentScreenClass(this.callback);
    }

    @Override
    protected final void notifyFailure() {
        this.callback.onResult(null);
    }
}
