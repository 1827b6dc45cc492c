package com.google.android.gms.measurement.internal;

final class O00o0O0O implements Runnable {
    private final O00o0O0 O00000oO;
    private final O00oO000 O00000o;

    O00o0O0O(O00o0O0 core, O00oO000 processor) {
        this.O00000oO = core;
        this.O00000o = processor;
    }

    @Override
    public final void run() {
        // Calls through the core's static accessor with the processor, then calls the core's
        // O00000oo.
        O00o0O0.access$2100(this.O00000oO, this.O00000o);
        this.O00000oO.O00000oo();
    }
}
