/*
 * Subclass of O0000O0o whose O000000o override only logs a warning that tasks have been queued for
 * a long time.
 */
package com.google.android.gms.measurement.internal;

final class O00oo0O extends O0000O0o {
    private final O00oOo0o O00000oO;

    O00oo0O(O00oOo0o appMeasurement,
            MeasurementServices taskHandler) {
        super(taskHandler);
        this.O00000oO = appMeasurement;
    }

    @Override
    public final void O000000o () {
        O00000oO.getLogger().getWarnLogger().logMessage("Tasks have been queued for a long time");
    }
}
