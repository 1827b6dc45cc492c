/*
 * Runnable that calls O0000oOO on the bridge's O000000o, then tests the first property's nested
 * O00000oo.O000000o() for null to choose between O00000Oo and O000000o, and passes both captured
 * properties to the chosen method.
 */
package com.google.android.gms.measurement.internal;

final class O00o0oO implements Runnable {
    private final O00oo000 O00000oo;
    private final O0O0ooO O00000o;
    private final O0O0o0O O00000oO;

    O00o0oO(O00oo000 bridge, O0O0ooO property, O0O0o0O property2) {
        this.O00000oo = bridge;
        this.O00000o = property;
        this.O00000oO = property2;
    }

    @Override
    public final void run() {
        this.O00000oo.O000000o.O0000oOO();
        // The branch test is the same as in O00o0O0o, but here the second captured property is
        // passed on as well.
        if (this.O00000o.O00000oo.O000000o() == null) {
            this.O00000oo.O000000o.O00000Oo(this.O00000o, this.O00000oO);
        } else {
            this.O00000oo.O000000o.O000000o(this.O00000o, this.O00000oO);
        }
    }
}
