/*
 * Parcelable.Creator that rebuilds a GetServiceRequest, the type O0000o0 writes into its broker
 * call. It walks the fields up to the header's end, dispatching on the low 16 bits of each field
 * word. Ids 1 to 3 are ints, 4 is a String, 5 a binder, 6 a Scope array, 7 a Bundle and 8 an
 * Account. Ids 10 and 11 are Feature arrays and 12 is a boolean. There is no case for 9, so that
 * id is skipped like any unknown one.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.Feature;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;
import com.google.android.gms.common.api.Scope;

public final class O000O0OO implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    // Every local starts at 0, false or null, so a field absent from the parcel reaches the
    // constructor with that default.
    boolean authNeeded = false;
    int length = SafeParcelUtils.readHeader(source);
    int offset1 = 0;
    int offset2 = 0;
    int offline = 0;
    String string = null;
    IBinder binder = null;
    Scope[] scopes = null;
    Bundle bundle = null;
    Account account = null;
    Feature[] listA = null;
    Feature[] listB = null;
    while (source.dataPosition() < length) {
      int fid = source.readInt();
      int lengthId = 65535 & fid;
      switch (lengthId) {
        case 1:
          // If an id appears twice, the later value overwrites the earlier one.
          offset1 = SafeParcelUtils.readInt(source, fid);
          break;
        case 2:
          offset2 = SafeParcelUtils.readInt(source, fid);
          break;
        case 3:
          offline = SafeParcelUtils.readInt(source, fid);
          break;
        case 4:
          string = SafeParcelUtils.createString(source, fid);
          break;
        case 5:
          binder = SafeParcelUtils.readBinder(source, fid);
          break;
        case 6:
          scopes = SafeParcelUtils.createTypedArray(source, fid, Scope.CREATOR);
          break;
        case 7:
          bundle = SafeParcelUtils.createBundle(source, fid);
          break;
        case 8:
          account = SafeParcelUtils.createParcelable(source, fid, Account.CREATOR);
          break;
        case 10:
          listA = SafeParcelUtils.createTypedArray(source, fid, Feature.CREATOR);
          break;
        case 11:
          listB = SafeParcelUtils.createTypedArray(source, fid, Feature.CREATOR);
          break;
        case 12:
          authNeeded = SafeParcelUtils.readBoolean(source, fid);
          break;
        default:
          SafeParcelUtils.skipField(source, fid);
          break;
      }
    }
    SafeParcelUtils.enforceNoOverread(source, length);
    // Arguments follow the field ids in order, with the two Feature arrays passed as id 10 then id
    // 11.
    return new GetServiceRequest(offset1, offset2, offline, string, binder, scopes, bundle, account, listA, listB, authNeeded);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetServiceRequest[i];
  }
}
