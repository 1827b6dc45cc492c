package com.google.android.gms.measurement.internal;

import android.content.Context;

/**
 * Accessors for the shared context, clock, logger, registry and task runner that components read
 * from the core.
 */
interface MeasurementServices {
    Context getContext();

    com.google.android.gms.common.util.Clock getClock();

    AppLogger getLogger();

    ThreadUtils getComponentRegistry();

    MeasurementTaskExecutor getTaskRunner();
}
