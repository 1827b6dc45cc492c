/*
 * Task that asks the bound service to reset its data with the captured call data. With no service
 * it logs and returns early. A RemoteException is logged, but O000O0oO still runs afterwards,
 * unlike in the disconnected case.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

final class O00oo00 implements Runnable {
    private final O00oOo0o O00000oO;
    private final O0O0o0O O00000o;

    O00oo00(O00oOo0o connection, O0O0o0O callData) {
        this.O00000oO = connection;
        this.O00000o = callData;
    }

    @Override
    public final void run() {
        O00Oo service = this.O00000oO.O00000o;
        if (service == null) {
            this.O00000oO.getLogger().getErrorLogger().logMessage("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            service.O00000o0(this.O00000o);
        } catch (RemoteException e) {
            this.O00000oO.getLogger().getErrorLogger().logMessageWithArg("Failed to reset data on the service: remote exception", e);
        }
        this.O00000oO.O000O0oO();
    }
}
