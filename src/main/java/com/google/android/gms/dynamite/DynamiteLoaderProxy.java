/*
 * Client-side binder proxy for a remote loader interface. Each method takes a request parcel from
 * the base class, writes its arguments in a fixed order, sends it under a numeric transaction
 * code, and reads one value from the reply: either a strong binder turned into an ObjectWrapper,
 * or an int. The reply is recycled right after that single read. Argument order, types and codes
 * must match the remote implementation, or the other side misreads the parcel.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.ObjectWrapper;
import com.prilavio.micromind.viewmodel.ParcelWriter;
import com.prilavio.micromind.viewmodel.RemoteServiceBase;

public final class DynamiteLoaderProxy extends RemoteServiceBase implements IDynamiteLoader {
    /**
     * Package-private, so only code in this package can build a proxy, and it must supply an
     * already-obtained binder.
     */
    DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final ObjectWrapper createModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        createRequestParcel.writeString(str);
        createRequestParcel.writeInt(i);
        // Transaction code 2; the first item in the reply is the binder for the created wrapper.
        Parcel transactAndRead = transactAndRead(2, createRequestParcel);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    public final ObjectWrapper createRemoteModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        createRequestParcel.writeString(str);
        createRequestParcel.writeInt(i);
        // Same request layout as createModuleContext, sent under code 4 instead of 2.
        Parcel transactAndRead = transactAndRead(4, createRequestParcel);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactAndRead.readStrongBinder());
        transactAndRead.recycle();
        return asInterface;
    }

    public final int getLoaderVersion() throws RemoteException {
        // Code 6 sends nothing beyond what createRequestParcel puts in, and the reply holds a
        // single int.
        Parcel transactAndRead = transactAndRead(6, createRequestParcel());
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    public final int getModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        createRequestParcel.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false.
        createRequestParcel.writeInt(z ? 1 : 0);
        Parcel transactAndRead = transactAndRead(3, createRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    public final int getRemoteModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        createRequestParcel.writeString(str);
        createRequestParcel.writeInt(z ? 1 : 0);
        // Identical parcel to getModuleVersion; only code 5 tells the two calls apart.
        Parcel transactAndRead = transactAndRead(5, createRequestParcel);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }
}
