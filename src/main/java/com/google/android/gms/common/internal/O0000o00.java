/*
 * Receives IGmsCallbacks transactions and routes them to the O00000Oo.O0000Oo0 subclass. For codes
 * 1 and 3, dispatchTransact reads an int, a binder, then a typed Bundle or O00oOooo, and forwards
 * them to the matching O000000o overload. Code 2 is read and only logged. Any other code returns
 * false, so the caller handles it. Handled codes write no-exception to the reply.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;

import com.prilavio.micromind.viewmodel.StubBase;
import com.prilavio.micromind.viewmodel.ParcelWriter;

public interface O0000o00 extends IInterface {
  public abstract class O000000o extends StubBase implements O0000o00 {
    public O000000o() {
      super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
        case 1: {
          int readInt = data.readInt();
          IBinder readStrongBinder = data.readStrongBinder();
          Bundle bundle = ParcelWriter.readTypedObject(data, Bundle.CREATOR);
          ((O00000Oo.O0000Oo0) this).O000000o(readInt, readStrongBinder, bundle);
          break;
        }
        case 2: {
          // The int and the Bundle are still consumed in their parcel order, though neither is
          // passed on.
          data.readInt();
          Bundle bundle2 = ParcelWriter.readTypedObject(data, Bundle.CREATOR);
          O00000Oo.O0000Oo0 callbacks = (O00000Oo.O0000Oo0) this;
          Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
          break;
        }
        case 3: {
          int readInt = data.readInt();
          IBinder readStrongBinder = data.readStrongBinder();
          O00oOooo connectionInfo = ParcelWriter.readTypedObject(data, O00oOooo.CREATOR);
          ((O00000Oo.O0000Oo0) this).O000000o(readInt, readStrongBinder, connectionInfo);
          break;
        }
        default:
          return false;
      }
      reply.writeNoException();
      return true;
    }
  }
}
