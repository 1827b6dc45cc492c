/*
 * Runnable that passes its stored screen info and timestamp, with false, to O00oOo0O.access$2100,
 * then sets the helper's O00000o0 to null and calls O000000o with null on its O0000o().
 */
package com.google.android.gms.measurement.internal;

final class O00oOoO implements Runnable {
    private final O00oOo0O O00000oo;
    private final O00oOo00 O00000o;
    private final long O00000oO;

    O00oOoO(O00oOo0O helper, O00oOo00 screenInfo, long timestamp) {
        this.O00000oo = helper;
        this.O00000o = screenInfo;
        this.O00000oO = timestamp;
    }

    @Override
    public final void run() {
        O00oOo0O.access$2100(this.O00000oo, this.O00000o, false, this.O00000oO);
        this.O00000oo.O00000o0 = null;
        this.O00000oo.O0000o().O000000o((O00oOo00) null);
    }
}
