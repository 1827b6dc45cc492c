/*
 * Turns an IBinder into an O000OO0o for the certificates API: null gives null, an object in the
 * same process that already implements the interface is returned as is, and any other binder is
 * wrapped in an O000OOOo proxy.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.prilavio.micromind.viewmodel.StubBase;

public abstract class O000OO extends StubBase implements O000OO0o {
    public static O000OO0o O000000o(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof O000OO0o) {
            return (O000OO0o)queryLocalInterface;
        }
        return new O000OOOo(iBinder);
    }

    protected O000OO() {
        super(null);
    }
}
