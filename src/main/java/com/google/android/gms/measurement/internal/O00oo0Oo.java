/*
 * Runnable that sends one event to the measurement service held by an O00oOo0o, choosing among
 * three calls. With runImmediately set, it delegates to the owner's O000000o and passes null
 * instead of the event parameters when clearParams is set. Otherwise it calls the service
 * directly. It adds the event name and a logger value when the name is non-empty. A missing
 * service logs and returns before the trailing O000O0oO call.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

final class O00oo0Oo implements Runnable {
    private final boolean O00000o;
    private final boolean O00000oO;
    private final O0O0o0O O0000O0o;

    private final O0000o0O O00000oo;
    private final String O0000OOo;
    private final O00oOo0o O0000Oo0;

    O00oo0Oo (O00oOo0o appMeasurement,
              boolean runImmediately,
              boolean clearParams,
              O0000o0O eventParams,
              O0O0o0O callback,
              String eventName) {
        this.O0000Oo0 = appMeasurement;
        this.O00000o  = runImmediately;
        this.O00000oO = clearParams;
        this.O00000oo = eventParams;
        this.O0000O0o = callback;
        this.O0000OOo = eventName;
    }
    @Override
    public final void run () {
        O00Oo service = O0000Oo0.O00000o;
        if (service == null) {
            O0000Oo0.getLogger().getErrorLogger().logMessage("Discarding data. Failed to send event to service");
            return;
        }
        if (O00000o) {
            // Example: runImmediately true and clearParams true send null parameters along with
            // the callback.
            O0000Oo0.O000000o(service,
                    O00000oO ? null : O00000oo, O0000O0o);
        }
        else {
            try {
                // TextUtils.isEmpty treats a null name and an empty name alike, and both take the
                // two-argument call.
                if (TextUtils.isEmpty(O0000OOo)) {
                    service.O000000o(O00000oo, O0000O0o);
                }
                else {
                    service.O000000o(O00000oo, O0000OOo,
                            O0000Oo0.getLogger().O000O00o());
                }
            }
            catch (RemoteException remoteException) {
                O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Failed to send event to the service", remoteException);
            }
        }
        // Reached after either branch, including after a logged RemoteException, but not when the
        // service was null.
        O0000Oo0.O000O0oO();
    }
}
