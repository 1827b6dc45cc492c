/*
 * Runnable that, when run, takes the service's O000000o, gets its O0000ooo() and passes it the
 * stored callback together with O000000o.O0000Oo0().
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.ResultCallback;

final class O0O0Ooo implements Runnable {

    private final AppMeasurementDynamiteService O00000oO;
    private final ResultCallback O00000o;

    O0O0Ooo(AppMeasurementDynamiteService service, ResultCallback callback) {
        this.O00000oO = service;
        this.O00000o = callback;
    }

    @Override
    public final void run() {
        this.O00000oO.O000000o.O0000ooo().O000000o(this.O00000o, this.O00000oO.O000000o.O0000Oo0());
    }
}
