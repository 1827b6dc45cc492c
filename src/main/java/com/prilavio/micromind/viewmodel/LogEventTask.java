/*
 * Task that logs a named event with its parameters, origin and internal and realtime flags through
 * the client's service. It uses an explicit event time when one is given.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Bundle;

final class LogEventTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final String name;
    private final boolean realtime;
    private final String origin;
    private final boolean internal;
    private final Long eventTimeMillis;
    private final Bundle params;

    LogEventTask(MeasurementClient client, Long eventTimeMillis, String origin, String name, Bundle params, boolean internal, boolean realtime) {
        client.super(true);
        this.client = client;
        this.eventTimeMillis = eventTimeMillis;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.internal = internal;
        this.realtime = realtime;
    }

    @Override
    final void execute() {
        Long timestamp = this.eventTimeMillis;
        // An explicit eventTimeMillis wins. For example, 1000L sends 1000, while null falls back
        // to the task's currentTimeMillis.
        long time = timestamp == null ? this.currentTimeMillis : timestamp.longValue();

        client.service.logEvent(this.origin, this.name, this.params, this.internal, this.realtime, time);
    }
}
