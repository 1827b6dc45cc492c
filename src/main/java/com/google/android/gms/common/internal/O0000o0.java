/*
 * Client-side proxy that sends a GetServiceRequest over a binder to the IGmsServiceBroker
 * interface. O000000o writes the interface token and the callback's binder, or null if there is no
 * callback. It then writes a presence flag of 1 or 0, followed by the request when one is present.
 * Finally it issues transaction 46 and checks the reply for a remote exception.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;

final class O0000o0 implements O0000o0O {
  private final IBinder O000000o;

  O0000o0(IBinder remote) {
    this.O000000o = remote;
  }

  public final void O000000o(O0000o00 gmsCallback, GetServiceRequest getServiceRequest) {
    try {
      Parcel parcel = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        IBinder callbackBinder;
        parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
        if (gmsCallback != null) {
          callbackBinder = gmsCallback.asBinder();
        } else {
          callbackBinder = null;
        }
        parcel.writeStrongBinder(callbackBinder);
        if (getServiceRequest != null) {
          parcel.writeInt(1);
          getServiceRequest.writeToParcel(parcel, 0);
        } else {
          parcel.writeInt(0);
        }
        O000000o.transact(46, parcel, reply, 0);
        // readException rethrows any exception the remote side recorded in the reply.
        reply.readException();
      } finally {
        // Both parcels are recycled on every path, including when transact throws.
        reply.recycle();
        parcel.recycle();
      }
    } catch (Throwable thrown) {
      // Passes checked exceptions from the binder call on without declaring them.
      throw rethrow$(thrown);
    }
  }

  @Override
  public final IBinder asBinder() {
    return this.O000000o;
  }

  /**
   * The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
   * RuntimeException return type is never produced and only lets the caller write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
