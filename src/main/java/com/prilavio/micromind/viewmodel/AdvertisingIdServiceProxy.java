/*
 * Client-side proxy that turns two calls into binder transactions on a remote service. Each call
 * builds a request parcel carrying the interface token, sends it through transactAndRead, reads
 * one value from the reply and then recycles the reply.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteInterfaceBase implements AdvertisingIdService {
    /**
     * The defaultValue argument is never written to the request; the parcel carries only the
     * interface token and a fixed int 1.
     */
    public final boolean queryLimitAdTracking(boolean defaultValue) throws RemoteException {
        Parcel data = this.createRequestParcel();
        ParcelHelper.writeTrueFlag(data);
        Parcel reply = this.transactAndRead(2, data);
        // Any nonzero int in the reply counts as true, so a reply of 2 also returns true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    public final String getAdvertisingId() throws RemoteException {
        // The request carries nothing but the interface token.
        Parcel reply = this.transactAndRead(1, this.createRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
