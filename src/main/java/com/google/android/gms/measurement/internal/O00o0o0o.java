/*
 * Runnable that passes the captured O00000oO string, plus either null or a new O00oOo00, to
 * O000000o on the object reached through the bridge's O000000o.O0000oo0().O000O0o(). Unlike its
 * siblings, it makes no O0000oOO call first.
 */
package com.google.android.gms.measurement.internal;

final class O00o0o0o implements Runnable {
    private final O00oo000 O0000OOo;
    private final String O00000o;
    private final String O00000oO;
    private final String O00000oo;
    private final long O0000O0o;

    O00o0o0o(O00oo000 bridge, String name, String origin, String detail, long timestamp) {
        this.O0000OOo = bridge;
        this.O00000o = name;
        this.O00000oO = origin;
        this.O00000oo = detail;
        this.O0000O0o = timestamp;
    }

    @Override
    public final void run() {
        O00oOo00 status;
        // When O00000o is null, no O00oOo00 is built and null is sent, so the other string and the
        // long go unused on that path.
        if (this.O00000o == null) {
            this.O0000OOo.O000000o.O0000oo0().O000O0o().O000000o(this.O00000oO, null);
            return;
        }
        // The constructor takes O00000oo first, then O00000o, then the long, which is not the
        // order in which the fields were captured.
        status = new O00oOo00(this.O00000oo, this.O00000o, this.O0000O0o);
        this.O0000OOo.O000000o.O0000oo0().O000O0o().O000000o(this.O00000oO, status);
    }
}
