/*
 * Task that asks the client's service to generate an event id and deliver it through the callback.
 * If the task fails, the callback receives null.
 */
package com.prilavio.micromind.viewmodel;

final class GenerateEventIdTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final TaskCallback callback;

    GenerateEventIdTask(MeasurementClient client, TaskCallback callback) {
        client.super(true);
        this.client = client;
        this.callback = callback;
    }

    @Override
    final void execute() {
        client.service.generateEventId(this.callback);
    }

    @Override
    protected final void notifyFailure() {
        this.callback.onResult(null);
    }
}
