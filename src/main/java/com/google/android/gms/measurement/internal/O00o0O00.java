/*
 * Relays an upload result to its MeasurementCore, passing on the status code, error and body and
 * dropping the url and headers.
 */
package com.google.android.gms.measurement.internal;

import java.util.Map;

final class O00o0O00 {
    private final MeasurementCore O000000o;

    O00o0O00(MeasurementCore measurementCore) {
        this.O000000o = measurementCore;
    }

    public final void O000000o(String str, int i, Throwable th, byte[] bytes, Map map) {
        this.O000000o.O000000o(i, th, bytes);
    }
}
