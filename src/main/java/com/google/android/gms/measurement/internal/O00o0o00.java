/*
 * Runnable that calls O0000oOO on the bridge's O000000o and then passes the captured event and
 * string, in that order, to its O000000o method.
 */
package com.google.android.gms.measurement.internal;

final class O00o0o00 implements Runnable {
    private final O00oo000 O00000oo;
    private final O0000o0O O00000o;
    private final String O00000oO;

    O00o0o00(O00oo000 bridge, O0000o0O event, String origin) {
        this.O00000oo = bridge;
        this.O00000o = event;
        this.O00000oO = origin;
    }

    @Override
    public final void run() {
        this.O00000oo.O000000o.O0000oOO();
        this.O00000oo.O000000o.O000000o(this.O00000o, this.O00000oO);
    }
}
