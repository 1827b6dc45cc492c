/*
 * Wraps a binder so an endpoint can be put in a Parcel, sent messages and compared. Each method
 * uses the Messenger field when it is non-null and otherwise falls back to O00000oO. Equality,
 * hash and parcel output all rest on that same binder, so two wrappers over one binder are equal.
 */
package com.google.firebase.iid;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class O000O0o0 implements Parcelable {
  public static final Parcelable.Creator<O000O0o0> CREATOR =
      new O00oOoOo();
  private Messenger O00000o;
  private O000OOoo O00000oO;

  public O000O0o0(IBinder delegate) {
    int sdkInt = Build.VERSION.SDK_INT;
    this.O00000o = new Messenger(delegate);
  }

  /**
   * Chooses the binder that identifies this endpoint, preferring the Messenger; equals and
   * hashCode both go through it so they stay consistent.
   */
  private final IBinder O000000o() {
    Messenger messenger = this.O00000o;
    if ( messenger != null) {
      return messenger.getBinder();
    } else {
      return O00000oO.asBinder();
    }
  }
  
  /**
   * Sends through the Messenger when present, otherwise through O00000oO; a RemoteException from
   * either path reaches the caller.
   */
  public final void O000000o(Message message) throws RemoteException {
    Messenger messenger = this.O00000o;
            if (messenger != null) {
      messenger.send(message);
    } else {
      O00000oO.O000000o(message);
    }
  }
  
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(final Object obj) {
    if ( obj == null) {
      return false;
    }
    try {
          // An argument of another type raises ClassCastException here and yields false instead of
          // an exception.
          return this.O000000o().equals(((O000O0o0) obj).O000000o());
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.O000000o().hashCode();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Messenger messenger = this.O00000o;
    // Writes the same binder O000000o() would return, so what is read back matches the identity
    // used by equals.
    out.writeStrongBinder((messenger != null) ? messenger.getBinder() : this.O00000oO.asBinder());
  }

  // Resolves the legacy gms MessengerCompat class name to this class.
  public static final class O000000o extends ClassLoader {
    @Override
    protected final Class<?> loadClass(String name,
        boolean resolve) throws ClassNotFoundException {
      if ("com.google.android.gms.iid.MessengerCompat".equals(name)) {
        // O0000Oo() runs each time this name is requested, before the class is returned.
        FirebaseInstanceId.O0000Oo();
        return O000O0o0.class;
      } else {
        return super.loadClass(name, resolve);
      }
    }
  }
}
