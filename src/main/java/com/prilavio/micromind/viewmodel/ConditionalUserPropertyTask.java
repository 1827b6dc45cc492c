package com.prilavio.micromind.viewmodel;

final class ConditionalUserPropertyTask extends MeasurementHost.BaseTask {
    private final MeasurementHost host;
    private final String name;
    private final String origin;
    private final TaskCallback callback;

    ConditionalUserPropertyTask(MeasurementHost measurementHost, String name, String origin, TaskCallback callback) {
        measurementHost.super(true);
        this.host = measurementHost;
        this.name = name;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    final void execute() {
        this.host.measurementService.getConditionalUserProperties(this.name, this.origin, this.callback);
    }

    @Override
    protected final void onFailure() {
        this.callback.onResult(null);
    }
}
