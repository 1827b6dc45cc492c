/*
 * Server-side binder stub for the ICertData interface. Incoming transactions are routed by code to
 * the two abstract accessors. Clients get an O000O0oO from O000000o, either as the local object or
 * through a proxy.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.StubBase;
import com.prilavio.micromind.viewmodel.ObjectWrapper;
import com.prilavio.micromind.viewmodel.ParcelWriter;

public abstract class O000O0oo extends StubBase implements O000O0oO {
    public O000O0oo() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    /**
     * Returns null for a null binder. When the binder lives in this process, queryLocalInterface
     * yields the implementation itself and it is returned directly; otherwise calls go through an
     * O000OO00 wrapper.
     */
    public static O000O0oO O000000o(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface remInterface = obj.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (remInterface instanceof O000O0oO) {
            return (O000O0oO) remInterface;
        }
        return new O000OO00(obj);
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 writes the wrapped certificate and code 2 the version int. writeNoException comes
        // before each value, so the reader sees the status first. Unknown codes return false,
        // which reports the transaction as unhandled.
        switch (code) {
            case 1:
                ObjectWrapper certificate = O00000Oo();
                reply.writeNoException();
                ParcelWriter.writeValue(reply, certificate);
                break;
            case 2:
                int version = O00000o0();
                reply.writeNoException();
                reply.writeInt(version);
                break;
            default:
                return false;
        }
        return true;
    }
}
