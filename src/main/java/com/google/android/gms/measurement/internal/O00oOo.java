/*
 * Runnable that stores the given duration through O0000OoO().O0000o_2 on the measurement object,
 * then logs it as the session timeout duration.
 */
package com.google.android.gms.measurement.internal;

final class O00oOo implements Runnable {
    private final long O00000o;
    private final O00oO0O0 O00000oO;

    O00oOo(O00oO0O0 measurementImpl, long durationMillis) {
        this.O00000oO = measurementImpl;
        this.O00000o = durationMillis;
    }

    @Override
    public final void run() {
        this.O00000oO.O0000OoO().O0000o_2.O000000o(this.O00000o);
        this.O00000oO.O00000o().O00oOooO().O000000o("Session timeout duration set", Long.valueOf(this.O00000o));
    }
}
