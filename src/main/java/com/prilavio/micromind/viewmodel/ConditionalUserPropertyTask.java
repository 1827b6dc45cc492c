/*
 * A MeasurementClient task that asks the host's service for conditional user properties matching a
 * name and origin, with results going to the callback. On failure the callback receives null
 * instead.
 */
package com.prilavio.micromind.viewmodel;

final class ConditionalUserPropertyTask extends MeasurementClient.BaseTask {
    private final MeasurementClient host;
    private final String name;
    private final String origin;
    private final TaskCallback callback;

    ConditionalUserPropertyTask(MeasurementClient measurementHost, String name, String origin, TaskCallback callback) {
        // The qualified super call binds this inner task to the given host instance; the boolean
        // is passed straight to the BaseTask constructor.
        measurementHost.super(true);
        this.host = measurementHost;
        this.name = name;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    final void execute() {
        this.host.service.getConditionalUserProperties(this.name, this.origin, this.callback);
    }

    @Override
    protected final void notifyFailure() {
        this.callback.onResult(null);
    }
}
