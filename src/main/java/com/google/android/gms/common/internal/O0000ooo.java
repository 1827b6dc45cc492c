/*
 * Parcelable.Creator that rebuilds an O0000oO0 from field ids 1 to 4, the ids its writeToParcel
 * emits. It reads until the header's end position, and fields not present keep their starting
 * value of 0 or null.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class O0000ooo implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel source) {
    int length = SafeParcelUtils.readHeader(source);
    Account array = null;
    int cur = 0;
    int num1 = 0;
    GoogleSignInAccount account = null;
    while (source.dataPosition() < length) {
      int fid = source.readInt();
      // Masking with 65535 keeps the low 16 bits as the field id, for example 0x00100002 gives 2;
      // the full word fid is still handed to each reader.
      int end = 65535 & fid;
      switch (end) {
        case 1:
          cur = SafeParcelUtils.readInt(source, fid);
          break;
        case 2:
          array = SafeParcelUtils.createParcelable(source, fid, Account.CREATOR);
          break;
        case 3:
          num1 = SafeParcelUtils.readInt(source, fid);
          break;
        case 4:
          account = SafeParcelUtils.createParcelable(source, fid, GoogleSignInAccount.CREATOR);
          break;
        default:
          // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields still
          // loads.
          SafeParcelUtils.skipField(source, fid);
          break;
      }
    }
    SafeParcelUtils.enforceNoOverread(source, length);
    return new O0000oO0(cur, array, num1, account);
  }

  @Override
  public final Object[] newArray(int i) {
    return new O0000oO0[i];
  }
}
