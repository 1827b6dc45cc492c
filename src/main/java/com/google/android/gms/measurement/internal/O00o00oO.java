/*
 * Uncaught-exception handler for a scheduler thread. It logs the throwable at error level under a
 * fixed message, with one handler per thread kind.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.Checks;

final class O00o00oO implements Thread.UncaughtExceptionHandler {
    private final MeasurementTaskExecutor O00000Oo;
    private final String O000000o;

    public O00o00oO(MeasurementTaskExecutor measurementTaskExecutor, String str) {
        this.O00000Oo = measurementTaskExecutor;
        // The message is required non-null because it is the log text for every report.
        Checks.checkNotNull((Object) str);
        this.O000000o = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.O00000Oo.getLogger().getErrorLogger().logMessageWithArg(this.O000000o, th);
    }
}
