/*
 * Runnable that asks the service held in the O00oOo0o field O00000o for an app instance id for an
 * O0O0o0O. A non-null id is stored through O0000o0O() and O0000OoO().O0000Ooo, and then O000O0oO
 * is called. In every case the finally block passes the id, or null on failure, with the
 * ResultCallback to O0000Oo().O000000o.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.ResultCallback;

final class O00oo00O implements Runnable {
    private final ResultCallback O00000oO;
    private final O0O0o0O O00000o;
    private final O00oOo0o O00000oo;

    O00oo00O (O00oOo0o appMeasurement,
              O0O0o0O listener,
              ResultCallback callback) {
        this.O00000oo = appMeasurement;
        this.O00000o  = listener;
        this.O00000oO = callback;
    }
    @Override
    public final void run () {
        // Declared outside the try so the finally block can read it; it stays null if the service
        // is missing or the call throws.
        String appInstanceId = null;

        try {
            O00Oo service = O00000oo.O00000o;
            // On early return the finally block still runs and reports null to the callback.
            if (service == null) {
                O00000oo.getLogger().getErrorLogger().logMessage("Failed to get app instance id");
                return;
            }
            appInstanceId = service.O00000Oo(O00000o);
            if (appInstanceId != null) {
                O00000oo.O0000o0O().O000000o(appInstanceId);
                O00000oo.O0000OoO().O0000Ooo.O000000o(appInstanceId);
            }
            O00000oo.O000O0oO();
        }
        catch (RemoteException remoteException) {
            O00000oo.getLogger().getErrorLogger().logMessageWithArg("Failed to get app instance id", remoteException);
        }
        finally {
            O00000oo.O0000Oo().O000000o(O00000oO, appInstanceId);
        }
    }
}
