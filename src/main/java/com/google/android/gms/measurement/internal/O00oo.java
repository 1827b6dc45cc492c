/*
 * Legacy user-property fetch queued by O00oOo0o. It fills the shared AtomicReference with the list
 * from the bound service and calls notify on it under its lock on every exit: success, no service,
 * RemoteException, or any other Throwable, which is rethrown. So a thread waiting on that
 * reference's monitor is woken in each case. A missing service or a RemoteException yields an
 * empty list, not null.
 */
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

final class O00oo implements Runnable {

    private final O00oOo0o O0000Oo;
    private final AtomicReference O00000o;
    private final String O00000oO;
    private final String O00000oo;
    private final String O0000O0o;
    private final boolean O0000OOo;
    private final O0O0o0O O0000Oo0;

    O00oo(O00oOo0o connection, AtomicReference listener, String eventName, String origin, String appId, boolean includeInternal, O0O0o0O callData) {
        this.O0000Oo = connection;
        this.O00000o = listener;
        this.O00000oO = eventName;
        this.O00000oo = origin;
        this.O0000O0o = appId;
        this.O0000OOo = includeInternal;
        this.O0000Oo0 = callData;
    }

    @Override
    public final void run() {
        // notify needs the monitor held, and holding it for the whole call means a woken waiter
        // can only read the reference after set has run.
        synchronized (this.O00000o) {
            try {
                try {
                    O00Oo measurementService = this.O0000Oo.O00000o;
                    if (measurementService != null) {
                        List<O0O0OoO> properties;
                        // An empty eventName picks the overload taking origin, appId,
                        // includeInternal and callData; otherwise eventName leads and callData is
                        // not sent.
                        if (TextUtils.isEmpty(this.O00000oO)) {
                            properties = measurementService.O000000o(this.O00000oo, this.O0000O0o, this.O0000OOo, this.O0000Oo0);
                        } else {
                            properties = measurementService.O000000o(this.O00000oO, this.O00000oo, this.O0000O0o, this.O0000OOo);
                        }
                        this.O00000o.set(properties);
                        // Success also pushes the idle disconnect back before the waiter is woken.
                        this.O0000Oo.O000O0oO();
                        this.O00000o.notify();
                        return;
                    }
                    this.O0000Oo.getLogger().getErrorLogger().logMessageWithThreeArgs("(legacy) Failed to get user properties; not connected to service", AppLogger.wrapSensitive(this.O00000oO), this.O00000oo, this.O0000O0o);
                    this.O00000o.set(Collections.emptyList());
                    this.O00000o.notify();
                } catch (RemoteException e) {
                    this.O0000Oo.getLogger().getErrorLogger().logMessageWithThreeArgs("(legacy) Failed to get user properties; remote exception", AppLogger.wrapSensitive(this.O00000oO), this.O00000oo, e);
                    this.O00000o.set(Collections.emptyList());
                    this.O00000o.notify();
                }
            } catch (Throwable th) {
                this.O00000o.notify();
                throw th;
            }
        }
    }
}
