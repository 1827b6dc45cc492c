/*
 * Task that asks the client's service for user properties, filtered by origin and name, and can
 * include internal ones. The result comes back through the callback, which receives null if the
 * task fails.
 */
package com.prilavio.micromind.viewmodel;

final class GetUserPropertiesTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final String name;
    private final String origin;
    private final TaskCallback callback;
    private final boolean includeInternal;

    /**
     * The constructor takes origin before name, and execute passes them to the service in that
     * same order.
     */
    GetUserPropertiesTask(MeasurementClient client, String origin, String name, boolean includeInternal, TaskCallback callback) {
        client.super(true);
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    final void execute() {
        client.service.getUserProperties(this.origin, this.name, this.includeInternal, this.callback);
    }

    @Override
    protected final void notifyFailure() {
        this.callback.onResult(null);
    }
}
