/*
 * Base for binder proxies. A subclass builds a request with createRequestParcel, then sends it
 * with transactForReply when it needs returned data, or with transactAndCheck when it only needs
 * the call to succeed. Both sends are synchronous and recycle the request parcel. Both turn an
 * exception written by the remote side into a thrown one.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxyBase implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BinderProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel transactForReply(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                this.binder.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                // The request parcel is recycled on every path, so callers must not reuse it after
                // the call.
                data.recycle();
            }

            // The caller owns the returned reply and must recycle it after reading.
            return reply;
        } catch (Throwable t) {
            // rethrow lets checked exceptions, such as RemoteException from transact, leave a
            // method that declares none. The throw keyword here only satisfies the compiler.
            throw rethrow(t);
        }
    }

    protected final void transactAndCheck(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();

            try {
                this.binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        // Every request starts with the descriptor token, which the receiving side checks before
        // reading arguments.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
