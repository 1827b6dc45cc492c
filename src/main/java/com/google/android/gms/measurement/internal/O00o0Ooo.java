/*
 * Runnable that holds a listener, an event record and a string. When run, it passes all three to
 * O000000o on the object returned by O000O0oO() of the service's O000000o field.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.ResultListener;

final class O00o0Ooo implements Runnable {
    private final AppMeasurementDynamiteService O0000O0o;
    private final ResultListener O00000o;
    private final O0000o0O O00000oO;
    private final String O00000oo;

    O00o0Ooo(AppMeasurementDynamiteService appMeasurementDynamiteService, ResultListener listener, O0000o0O eventRecord, String str) {
        this.O0000O0o = appMeasurementDynamiteService;
        this.O00000o = listener;
        this.O00000oO = eventRecord;
        this.O00000oo = str;
    }

    @Override
    public final void run() {
        // Unlike the tasks built on O00oo000, no O0000oOO call comes first here, and the arguments
        // are passed in constructor order.
        this.O0000O0o.O000000o.O000O0oO().O000000o(this.O00000o, this.O00000oO, this.O00000oo);
    }
}
