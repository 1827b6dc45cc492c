/*
 * Runnable that sends an O0O0o0O to the service held in O00000o and can call O0000oO().O000O0OO().
 * It then passes the service and the same object, with a null middle argument, to
 * O00oOo0o.O000000o and calls O000O0oO. With no service, the data is dropped after an error log.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

final class O00oo0O0 implements Runnable {
    private final O0O0o0O O00000o;
    private final boolean O00000oO;
    private final O00oOo0o O00000oo;

    O00oo0O0 (O00oOo0o appMeasurement,
              O0O0o0O eventData,
              boolean refreshPrivateState) {
        this.O00000oo = appMeasurement;
        this.O00000o  = eventData;
        this.O00000oO = refreshPrivateState;
    }
    @Override
    public final void run () {
        // verify we have a connection
        O00Oo service = O00000oo.O00000o;
        if (service == null) {
            O00000oo.getLogger().getErrorLogger().logMessage("Discarding data. Failed to send app launch");
            return;
        }
        try {
            service.O00000o(O00000o);
            // Runs only after the send succeeded and only when the constructor flag is true.
            if (O00000oO) {
                O00000oo.O0000oO().O000O0OO();
            }
            O00000oo.O000000o(service, null, O00000o);
            O00000oo.O000O0oO();
        }
        catch (RemoteException remoteException) {
            // A RemoteException from any step lands here, so the steps after the failing call are
            // skipped.
            O00000oo.getLogger().getErrorLogger().logMessageWithArg("Failed to send app launch to the service", remoteException);
        }
    }
}
