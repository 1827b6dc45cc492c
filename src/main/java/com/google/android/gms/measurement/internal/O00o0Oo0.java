/*
 * Runnable that builds a record from the captured event and property with the bridge's O00000Oo.
 * It then calls O0000oOO and passes that record with the property to O000000o.
 */
package com.google.android.gms.measurement.internal;

final class O00o0Oo0 implements Runnable {
    private final O00oo000 O00000oo;
    private final O0000o0O O00000o;
    private final O0O0o0O O00000oO;

    O00o0Oo0(O00oo000 bridge, O0000o0O event, O0O0o0O property) {
        this.O00000oo = bridge;
        this.O00000o = event;
        this.O00000oO = property;
    }

    @Override
    public final void run() {
        // The record is built before O0000oOO runs, so this step comes ahead of the preparatory
        // call.
        O0000o0O record = this.O00000oo.O00000Oo(this.O00000o, this.O00000oO);
        this.O00000oo.O000000o.O0000oOO();
        this.O00000oo.O000000o.O000000o(record, this.O00000oO);
    }
}
