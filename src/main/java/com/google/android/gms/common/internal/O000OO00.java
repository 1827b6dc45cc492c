/*
 * Client proxy for the ICertData binder interface. Each call sends an otherwise empty request
 * parcel with its own transaction code, 1 for the ObjectWrapper and 2 for the int, reads one value
 * from the reply, and recycles the reply before returning.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.ObjectWrapper;
import com.prilavio.micromind.viewmodel.RemoteServiceBase;

public final class O000OO00 extends RemoteServiceBase implements O000O0oO {
    O000OO00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final ObjectWrapper O00000Oo() throws RemoteException {
        Parcel transactAndRead = super.transactAndRead(1, createRequestParcel());
        // The reply must be read before it is recycled, because a recycled parcel goes back to the
        // pool and must not be used again.
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    @Override
    public final int O00000o0() throws RemoteException {
        Parcel transactAndRead = transactAndRead(2, createRequestParcel());
        int i = transactAndRead.readInt();
        transactAndRead.recycle();
        return i;
    }
}
