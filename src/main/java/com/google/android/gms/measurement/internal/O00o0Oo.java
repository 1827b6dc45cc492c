/*
 * Runnable that calls O0000oOO on the bridge's O000000o and then passes the captured property to
 * that object's O000000o method.
 */
package com.google.android.gms.measurement.internal;

final class O00o0Oo implements Runnable {
    private final O00oo000 O00000oO;
    private final O0O0o0O O00000o;

    O00o0Oo(O00oo000 bridge, O0O0o0O property) {
        this.O00000oO = bridge;
        this.O00000o = property;
    }

    @Override
    public final void run() {
        this.O00000oO.O000000o.O0000oOO();
        this.O00000oO.O000000o.O000000o(this.O00000o);
    }
}
