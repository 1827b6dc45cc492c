/*
 * Parcelable.Creator for O00oOooo. It reads a Bundle as field 1 and a Feature array as field 2
 * until the header's end position, and skips any other id. Both values, null if absent, go to the
 * O00oOooo constructor.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.Feature;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O000O00o implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    int length = SafeParcelUtils.readHeader(source);
    Bundle bundle = null;
    Feature[] features = null;
    while (source.dataPosition() < length) {
      int fid = source.readInt();
      // The low 16 bits select the case, while fid itself is handed to each reader.
      int id = 65535 & fid;
      switch (id) {
        case 1:
          bundle = SafeParcelUtils.createBundle(source, fid);
          break;
        case 2:
          features = SafeParcelUtils.createTypedArray(source, fid, Feature.CREATOR);
          break;
        default:
          SafeParcelUtils.skipField(source, fid);
          break;
      }
    }
    SafeParcelUtils.enforceNoOverread(source, length);
    return new O00oOooo(bundle, features);
  }

  @Override
  public final Object[] newArray(int i) {
    return new O00oOooo[i];
  }
}
