/*
 * Runnable that passes the captured core and processor to MeasurementCore.initializeComponents,
 * then calls O00000oo on the same core.
 */
package com.google.android.gms.measurement.internal;

final class O00o0O0O implements Runnable {
    private final MeasurementCore O00000oO;
    private final O00oO000 O00000o;

    O00o0O0O(MeasurementCore core, O00oO000 processor) {
        this.O00000oO = core;
        this.O00000o = processor;
    }

    @Override
    public final void run() {
        // The static call must come first, so O00000oo always runs after it within one run.
        MeasurementCore.initializeComponents(this.O00000oO, this.O00000o);
        this.O00000oO.O00000oo();
    }
}
