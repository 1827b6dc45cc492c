/*
 * Client proxy for the IGoogleCertificatesApi binder interface. Its single call writes a
 * CertificateInfo and an ObjectWrapper into the request, sends transaction 5, and reads one int
 * from the reply as a boolean.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.CertificateInfo;
import com.prilavio.micromind.viewmodel.ObjectWrapper;
import com.prilavio.micromind.viewmodel.ParcelWriter;
import com.prilavio.micromind.viewmodel.RemoteServiceBase;

public final class O000OOOo extends RemoteServiceBase implements O000OO0o {
    O000OOOo(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    public final boolean O000000o(CertificateInfo certificateInfo, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        // The remote side reads the arguments in the order they were written, so the certificate
        // must come before the wrapper.
        ParcelWriter.writeValue(createRequestParcel, certificateInfo);
        ParcelWriter.writeValue(createRequestParcel, objectWrapper);
        Parcel transactAndRead = transactAndRead(5, createRequestParcel);
        // Any nonzero reply means true; for example 1 gives true and 0 gives false.
        boolean z = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return z;
    }
}
