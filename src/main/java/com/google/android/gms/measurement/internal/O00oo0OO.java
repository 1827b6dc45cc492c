/*
 * Runnable that asks the measurement service held by an O00oOo0o for the bytes of one event, then
 * hands the result to a ResultCallback. If the service reference is null, it logs and returns
 * early. A RemoteException is logged as well. In both cases the finally block still delivers a
 * null result to the callback.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.ResultCallback;

final class O00oo0OO implements Runnable {
    private final O0000o0O O00000o;
    private final String O00000oO;
    private final ResultCallback O00000oo;
    private final O00oOo0o O0000O0o;

    O00oo0OO (O00oOo0o appMeasurement,
              O0000o0O eventInfo,
              String eventName,
              ResultCallback callback) {
        this.O0000O0o = appMeasurement;
        this.O00000o  = eventInfo;
        this.O00000oO = eventName;
        this.O00000oo = callback;
    }
    @Override
    public final void run () {
        // Starts as null, so the callback receives null whenever the service is absent or the call
        // throws.
        byte[] bundle = null;
        try {
            O00Oo service = O0000O0o.O00000o;
            if (service == null) {
                O0000O0o.getLogger().getErrorLogger().logMessage("Discarding data. Failed to send event to service to bundle");
                return;
            }
            bundle = service.O000000o(O00000o, O00000oO);
            O0000O0o.O000O0oO();
        }
        catch (RemoteException remoteException) {
            O0000O0o.getLogger().getErrorLogger().logMessageWithArg("Failed to send event to the service to bundle", remoteException);
        }
        finally {
            // Runs after the early return too, so the callback hears back on every path.
            O0000O0o.O0000Oo().O000000o(O00000oo, bundle);
        }
    }
}
