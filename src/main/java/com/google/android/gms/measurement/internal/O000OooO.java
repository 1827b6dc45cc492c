/*
 * Defers a call to O000O00o.O00000Oo with a long captured at construction, so the call can be
 * queued as a Runnable.
 */
package com.google.android.gms.measurement.internal;

final class O000OooO implements Runnable {
    private final O000O00o O00000oO;
    private final long O00000o;

    @Override // java.lang.Runnable
    public final void run() {
        this.O00000oO.O00000Oo(this.O00000o);
    }

    O000OooO(O000O00o owner, long time) {
        this.O00000oO = owner;
        this.O00000o = time;
    }
}
