/*
 * Runnable that calls O0000oOO on the bridge's O000000o and then passes the captured property to
 * O00000Oo, where O00o0Oo calls O000000o.
 */
package com.google.android.gms.measurement.internal;

final class O00o0o implements Runnable {
    private final O00oo000 O00000oO;
    private final O0O0o0O O00000o;

    O00o0o(O00oo000 serviceBridge, O0O0o0O property) {
        this.O00000oO = serviceBridge;
        this.O00000o = property;
    }

    @Override
    public final void run() {
        this.O00000oO.O000000o.O0000oOO();
        this.O00000oO.O000000o.O00000Oo(this.O00000o);
    }
}
