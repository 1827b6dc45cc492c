package com.google.firebase.iid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the binder written by O000O0o0; no binder gives null.
 */
final class O00oOoOo implements Parcelable.Creator<O000O0o0> {
  @Override
  public final O000O0o0 createFromParcel(Parcel source) {
    IBinder binder = source.readStrongBinder();
    return binder != null ? new O000O0o0(binder) : null;
  }

  @Override
  public final O000O0o0[] newArray(int size) {
    return new O000O0o0[size];
  }
}
