/*
 * Does the same lookup as O00oo00O, but hands the result back through a shared AtomicReference
 * instead of a callback. All the work runs while holding the holder's monitor. The finally block
 * then wakes one thread waiting on it, even after an early return or a RemoteException.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

final class O00oo00o implements Runnable {
    private final O0O0o0O O00000oO;
    private final AtomicReference O00000o;
    private final O00oOo0o O00000oo;

    O00oo00o (O00oOo0o appMeasurement,
              AtomicReference holder,
              O0O0o0O listener) {
        this.O00000oo = appMeasurement;
        this.O00000o  = holder;
        this.O00000oO = listener;
    }
    @Override
    public final void run () {
        AtomicReference holder = O00000o;
        // The monitor must be held for notify() to work; without it, notify throws
        // IllegalMonitorStateException.
        synchronized (holder) {
            try {
                O00Oo service = O00000oo.O00000o;
                if (service == null) {
                    O00000oo.getLogger().getErrorLogger().logMessage("Failed to get app instance id");
                    return;
                }
                // Set before the null check, so a waiting thread sees null when the service
                // returns no id; with no service, the holder keeps its previous value.
                holder.set(service.O00000Oo(O00000oO));
                String appInstanceId = (String) holder.get();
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
                holder.notify();
            }
            return;
        }
    }
}
