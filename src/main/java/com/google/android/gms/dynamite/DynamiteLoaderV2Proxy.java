/*
 * Binder proxy for a second loader interface. Each of its two calls writes a wrapper, a string, an
 * int and a second wrapper, then reads back a binder wrapped as an ObjectWrapper and recycles the
 * reply. The two methods differ only in transaction code, 2 or 3. These codes are scoped to this
 * proxy's descriptor and are unrelated to the same numbers in DynamiteLoaderProxy.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.ObjectWrapper;
import com.prilavio.micromind.viewmodel.ParcelWriter;
import com.prilavio.micromind.viewmodel.RemoteServiceBase;

public final class DynamiteLoaderV2Proxy extends RemoteServiceBase implements IDynamiteLoaderV2 {
    DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final ObjectWrapper createModuleContextWithFallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        createRequestParcel.writeString(str);
        createRequestParcel.writeInt(i);
        // The second wrapper goes last; moving it ahead of the int would shift every later read on
        // the remote side.
        ParcelWriter.writeValue(createRequestParcel, objectWrapper2);
        Parcel transactAndRead = transactAndRead(2, createRequestParcel);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    public final ObjectWrapper createModuleContextWithRemoteFallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        createRequestParcel.writeString(str);
        createRequestParcel.writeInt(i);
        ParcelWriter.writeValue(createRequestParcel, objectWrapper2);
        Parcel transactAndRead = transactAndRead(3, createRequestParcel);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }
}
