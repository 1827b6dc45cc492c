/*
 * Runnable that hands the app's package name to the reporter held by the measurement core, or logs
 * an error when the core has none.
 */
package com.google.android.gms.measurement.internal;

final class O00o00O0 implements Runnable {
    private final MeasurementCore O00000o;
    private final AppLogger O00000oO;

    @Override
    public final void run() {
        if (this.O00000o.O0000oo0() == null) {
            this.O00000oO.getErrorLogger().logMessage("Install Referrer Reporter is null");
            return;
        }
        O00o0000 errorLogger = this.O00000o.O0000oo0();
        // O0000o00 on the reporter's core runs before the package name is read and passed on.
        errorLogger.core.O0000o00();
        String packageName = errorLogger.core.O00000oO().getPackageName();
        errorLogger.O000000o(packageName);
    }

    O00o00O0(MeasurementCore measurementCore, AppLogger appLogger) {
        this.O00000o = measurementCore;
        this.O00000oO = appLogger;
    }
}
