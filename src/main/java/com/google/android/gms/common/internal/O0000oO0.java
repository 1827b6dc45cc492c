/*
 * Safe-parcelable value holding an int, an Account, a second int and a GoogleSignInAccount. The
 * public constructor fixes the first int at 2. writeToParcel stores the four values as fields 1 to
 * 4. O0000ooo reads those same ids back and rebuilds an instance through the package-private
 * constructor.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class O0000oO0 extends AbstractSafeParcelable {
  public static final Parcelable.Creator<O0000oO0> CREATOR = new O0000ooo();
  private final Account O00000oO;
  private final int O00000oo;
  private final GoogleSignInAccount O0000O0o;
  private final int O00000o;

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int accountBegin = SafeParcelUtils.beginObjectHeader(parcel);

    // These field ids must match the switch in O0000ooo, or values would land in the wrong slots
    // or be skipped on reading.
    SafeParcelUtils.writeInt(parcel, 1, this.O00000o);
    SafeParcelUtils.writeParcelable(parcel, 2, this.O00000oO, flags, false);
    SafeParcelUtils.writeInt(parcel, 3, this.O00000oo);
    SafeParcelUtils.writeParcelable(parcel, 4, this.O0000O0o, flags, false);
    SafeParcelUtils.finishObjectHeader(parcel, accountBegin);
  }

  O0000oO0(int version, Account account, int flags, GoogleSignInAccount signInAccount) {
    this.O00000o = version;
    this.O00000oO = account;
    this.O00000oo = flags;
    this.O0000O0o = signInAccount;
  }

  public O0000oO0(Account account, int flags, GoogleSignInAccount signInAccount) {
    this(2, account, flags, signInAccount);
  }
}
