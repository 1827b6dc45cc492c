/*
 * Wraps a binder for the IAccountAccessor interface so callers can fetch an Account from it. The
 * static O000000o turns a raw IBinder into an O0000Ooo. It returns null for null. If
 * queryLocalInterface finds an in-process object implementing this interface, it returns that
 * object. Otherwise it builds the proxy O000000o_2, whose O00000o sends transaction code 2 and
 * reads a typed Account back from the reply.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.StubBase;
import com.prilavio.micromind.viewmodel.ParcelWriter;
import com.prilavio.micromind.viewmodel.RemoteServiceBase;

public interface O0000Ooo extends IInterface {

  Account O00000o() throws RemoteException;

  public abstract class O000000o extends StubBase implements O0000Ooo {

    public static O0000Ooo O000000o(IBinder binder) {
      if (binder == null) {
        return null;
      }

      IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
      if (local instanceof O0000Ooo) {
        return (O0000Ooo) local;
      }

      return new O000000o_2(binder);
    }

    protected O000000o() {
      super(null);
    }

    public static final class O000000o_2 extends RemoteServiceBase implements O0000Ooo {
      O000000o_2(IBinder delegateBinder) {
        super(delegateBinder, "com.google.android.gms.common.internal.IAccountAccessor");
      }

      @Override
      public final Account O00000o() throws RemoteException {
        Parcel data = createRequestParcel();
        Parcel reply = transactAndRead(2, data);
        Account res = ParcelWriter.readTypedObject(reply, Account.CREATOR);
        // The reply is recycled only after the Account has been read out of it.
        reply.recycle();
        return res;
      }
    }
  }
}
