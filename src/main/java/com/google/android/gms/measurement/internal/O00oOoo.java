/*
 * Idle timer of O00oOo0o: when it fires, its O000000o hook calls access$2100, which disconnects
 * only if a service is still bound.
 */
package com.google.android.gms.measurement.internal;

final class O00oOoo extends O0000O0o {
    private final O00oOo0o O00000oO;

    O00oOoo(O00oOo0o connection, MeasurementServices measurementCore) {
        super(measurementCore);
        this.O00000oO = connection;
    }

    @Override
    public final void O000000o() {
        O00oOo0o.access$2100(this.O00000oO);
    }
}
