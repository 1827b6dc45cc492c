/*
 * Base for local binder stubs. The constructor attaches this object under its descriptor.
 * onTransact passes system codes to Binder and checks the interface token on user codes. Every
 * code Binder does not handle goes on to dispatchTransact, which subclasses override.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBase extends Binder implements IInterface {
    protected StubBase(String descriptor) {
        this.attachInterface(this, descriptor);
    }
    // Subclasses are expected to handle their own transaction codes.
    protected boolean dispatchTransact(int transactionCode, Parcel source, Parcel reply, int flags) throws RemoteException {
        // Throws NullPointerException unless a subclass overrides it.
        throw null;
    }
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above IBinder.LAST_CALL_TRANSACTION, which is 0x00FFFFFF, are system transactions
        // handled by Binder itself.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // User codes must carry this interface's token; enforceInterface throws if the token
            // does not match.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }

        // System codes that Binder did not handle also fall through to dispatchTransact.
        return handled ? true : this.dispatchTransact(code, data, reply, flags);
    }

}
