/*
 * Captures an O000O00o, a string and a long, so that running it later passes all three to the
 * static O000O00o.access$2100 call.
 */
package com.google.android.gms.measurement.internal;

final class O000oOoo implements Runnable {
    private final O000O00o O00000oo;
    private final String O00000o;
    private final long O00000oO;

    @Override // java.lang.Runnable
    public final void run() {
        O000O00o.access$2100(this.O00000oo, this.O00000o, this.O00000oO);
    }

    O000oOoo(O000O00o owner, String name, long time) {
        this.O00000oo = owner;
        this.O00000o = name;
        this.O00000oO = time;
    }
}
