/*
 * Runnable that calls O0000oOO on the bridge's O000000o object, then uses one of two methods on
 * that object, chosen by whether the property's nested O00000oo.O000000o() returns null.
 */
package com.google.android.gms.measurement.internal;

final class O00o0O0o implements Runnable {
    private final O00oo000 O00000oO;
    private final O0O0ooO O00000o;

    O00o0O0o(O00oo000 bridge, O0O0ooO property) {
        this.O00000oO = bridge;
        this.O00000o = property;
    }

    @Override
    public final void run() {
        this.O00000oO.O000000o.O0000oOO();
        // A null result sends the property to O00000Oo, and any non-null result sends it to
        // O000000o.
        if (this.O00000o.O00000oo.O000000o() == null) {
            this.O00000oO.O000000o.O00000Oo(this.O00000o);
        } else {
            this.O00000oO.O000000o.O000000o(this.O00000o);
        }
    }
}
