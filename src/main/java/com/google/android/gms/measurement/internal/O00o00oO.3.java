package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.Checks;

/**
 * Logs uncaught exceptions from a scheduler thread under a fixed message. It does not rethrow.
 */
final class O00o00oO implements Thread.UncaughtExceptionHandler {
    private final O00o00o0 O00000Oo;
    private final String O000000o;

    public O00o00oO(O00o00o0 measurementTaskExecutor, String str) {
        this.O00000Oo = measurementTaskExecutor;
        Checks.checkNotNull((Object) str);
        this.O000000o = str;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.O00000Oo.O00000o().O0000oO().O000000o(this.O000000o, th);
    }
}
