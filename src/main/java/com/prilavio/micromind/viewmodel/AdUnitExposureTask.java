/*
 * Task that asks the client's service to begin exposure of one ad unit, stamped with the task's
 * timestampMillis.
 */
package com.prilavio.micromind.viewmodel;

final class AdUnitExposureTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final String adUnitId;

    AdUnitExposureTask(MeasurementClient client, String adUnitId) {
        // Makes the client the enclosing BaseTask instance for this task.
        client.super(true);
        this.client = client;
        this.adUnitId = adUnitId;
    }

    @Override
    final void execute() {
        client.service.beginAdUnitExposure(this.adUnitId, this.timestampMillis);
    }
}
