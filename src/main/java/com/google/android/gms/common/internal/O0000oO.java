/*
 * Safe-parcelable holder for an int, an accessor binder, an AccountInfo and two booleans.
 * writeToParcel emits them as fields 1 to 5 inside an object header, and its creator is O00oOooO.
 * O00000oO wraps the stored binder as an O0000Ooo through O0000Ooo.O000000o.O000000o. equals
 * relies on that wrapper and on O00000oo.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public class O0000oO extends AbstractSafeParcelable {
  public static final Parcelable.Creator<O0000oO> CREATOR = new O00oOooO();
  private IBinder O00000oO;
  private AccountInfo O00000oo;
  private final int O00000o;
  private boolean O0000O0o;
  private boolean O0000OOo;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // headerPos marks where the object header starts, so finishObjectHeader can complete it after
    // all fields are written.
    int headerPos = SafeParcelUtils.beginObjectHeader(dest);
    SafeParcelUtils.writeInt(dest, 1, this.O00000o);
    SafeParcelUtils.writeBinder(dest, 2, this.O00000oO, false);
    SafeParcelUtils.writeParcelable(dest, 3, O00000oo(), flags, false);
    SafeParcelUtils.writeBoolean(dest, 4, this.O0000O0o);
    SafeParcelUtils.writeBoolean(dest, 5, this.O0000OOo);
    SafeParcelUtils.finishObjectHeader(dest, headerPos);
  }

  O0000oO(int version, IBinder accountAccessorBinder, AccountInfo connectionResult, boolean useDefaultAccount, boolean resolvedFromUser) {
    this.O00000o = version;
    this.O00000oO = accountAccessorBinder;
    this.O00000oo = connectionResult;
    this.O0000O0o = useDefaultAccount;
    this.O0000OOo = resolvedFromUser;
  }

  /**
   * Returns null when no binder was stored. Otherwise it returns the local object or a freshly
   * built proxy, so two calls can return different objects.
   */
  public O0000Ooo O00000oO() {
    return O0000Ooo.O000000o.O000000o(this.O00000oO);
  }

  public AccountInfo O00000oo() {
    return this.O00000oo;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof O0000oO)) {
      return false;
    }
    O0000oO connectionResponse = (O0000oO) obj;
    // Equality compares only the AccountInfo and the accessor interfaces; the int field and both
    // booleans are ignored.
    if (this.O00000oo.equals(connectionResponse.O00000oo) && O00000oO().equals(connectionResponse.O00000oO())) {
      return true;
    }
    return false;
  }
}
