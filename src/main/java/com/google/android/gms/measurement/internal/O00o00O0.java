package com.google.android.gms.measurement.internal;

/**
 * Runnable that looks up the reporter from the core and, if present, runs it for this app's own
 * package name; otherwise it only logs.
 */
final class O00o00O0 implements Runnable {
    private final O00o0O0 O00000o;
    private final O00OoOo0 O00000oO;

    @Override
    public final void run() {
        if (this.O00000o.O0000oo0() == null) {
            this.O00000oO.O0000oO().O000000o("Install Referrer Reporter is null");
            return;
        }
        O00o0000 errorLogger = this.O00000o.O0000oo0();
        errorLogger.O000000o_4.O0000o00();
        String packageName = errorLogger.O000000o_4.O00000oO().getPackageName();
        errorLogger.O000000o(packageName);
    }

    O00o00O0(O00o0O0 measurementCore, O00OoOo0 appLogger) {
        this.O00000o = measurementCore;
        this.O00000oO = appLogger;
    }
}
