/*
 * Callable over a bridge, an event record and a string whose call first prepares the bridge's core
 * and then asserts, through the core's service holder, that it runs on the worker thread.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class O00o0OoO implements Callable<byte[]> {
    private final O00oo000 O00000oo;
    private final O0000o0O O00000o;
    private final String O00000oO;

    O00o0OoO(O00oo000 bridge, O0000o0O eventRecord, String str) {
        this.O00000oo = bridge;
        this.O00000o = eventRecord;
        this.O00000oO = str;
    }

    @Override
    public final byte[] call() {
        this.O00000oo.O000000o.O0000oOO();
        MeasurementServiceHolder holder = this.O00000oo.O000000o.O0000o0();
        holder.assertWorkerThread();
        holder.core.O0000o0();
        throw null;
    }
}
