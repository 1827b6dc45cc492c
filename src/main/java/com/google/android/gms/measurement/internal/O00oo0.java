/*
 * Task that reports the current screen to the bound service, tagged with the app's package name. A
 * null screen record is sent as 0 with two nulls. Without a service it logs and gives up; only a
 * successful call pushes the idle disconnect back, and a RemoteException is logged.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

final class O00oo0 implements Runnable {

    private final O00oOo0o O00000oO;
    private final O00oOo00 O00000o;

    O00oo0(O00oOo0o connection, O00oOo00 screenInfo) {
        this.O00000oO = connection;
        this.O00000o = screenInfo;
    }

    @Override
    public final void run() {
        O00Oo measurementService = this.O00000oO.O00000o;
        if (measurementService == null) {
            this.O00000oO.getLogger().getErrorLogger().logMessage("Failed to send current screen to service");
            return;
        }
        try {
            if (this.O00000o == null) {
                measurementService.O000000o(0L, null, null, this.O00000oO.getContext().getPackageName());
            } else {
                measurementService.O000000o(this.O00000o.O00000o0, this.O00000o.O000000o, this.O00000o.O00000Oo, this.O00000oO.getContext().getPackageName());
            }
            this.O00000oO.O000O0oO();
        } catch (RemoteException e) {
            this.O00000oO.getLogger().getErrorLogger().logMessageWithArg("Failed to send current screen to the service", e);
        }
    }
}
