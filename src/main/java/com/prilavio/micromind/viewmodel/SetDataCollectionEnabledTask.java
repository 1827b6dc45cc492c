/*
 * Task that turns data collection on or off in the client's service.
 */
package com.prilavio.micromind.viewmodel;

final class SetDataCollectionEnabledTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final boolean enabled;

    SetDataCollectionEnabledTask(MeasurementClient client, boolean enabled) {
        client.super(true);
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    final void execute() {
        client.service.setDataCollectionEnabled(this.enabled);
    }
}
