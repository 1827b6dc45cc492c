/*
 * Client-side proxy that sends sign-in requests to the service binder under the ISignInService
 * descriptor, used by SignInClientImpl.signIn.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends ServiceProxyBase implements SignInService {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInAccountRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel parcel = this.createRequestParcel();
        // The request goes first, then the callbacks binder the service can call back on; a null
        // callbacks writes a null binder.
        ParcelWriter.writeValue(parcel, request);
        parcel.writeStrongBinder(callbacks == null ? null : callbacks.asBinder());
        // Transaction code 12 carries the sign-in call.
        this.transactVoid(12, parcel);
    }
}
