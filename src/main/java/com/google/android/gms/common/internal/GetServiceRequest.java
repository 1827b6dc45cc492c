/*
 * Parcelable request describing which remote service a client wants and with what account, scopes,
 * extras and features. The public constructor starts a version-4 request with only the service id
 * set, the default clientVersion and authNeeded true. The package-private constructor takes every
 * field and treats requests below version 2 specially. writeToParcel emits each field under a
 * fixed numeric id between object header markers.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Feature;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;
import com.google.android.gms.common.api.Scope;

/**
 * Account data to be entered alongside a request for a remote service.
 */
public class GetServiceRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<GetServiceRequest> CREATOR = new O000O0OO();
  private final int version;
  private final int serviceId;
  private int clientVersion;
  String packageName;
  IBinder binder;
  Scope[] scopes;
  Bundle extras;
  Account account;
  Feature[] apiFeatures;
  Feature[] optionalFeatures;
  private boolean authNeeded;

  public GetServiceRequest(int serviceId) {
    this.version = 4;
    this.clientVersion = 12451000;
    this.serviceId = serviceId;
    this.authNeeded = true;
  }

  GetServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] apiFeatures, Feature[] optionalFeatures, boolean authNeeded) {
    this.version = version;
    this.serviceId = serviceId;
    this.clientVersion = clientVersion;
    if ("com.google.android.gms".equals(packageName)) {
      this.packageName = "com.google.android.gms";
    } else {
      this.packageName = packageName;
    }
    // Requests below version 2 carry an account-accessor binder instead of an Account. The account
    // is fetched through that binder, the binder itself is not kept, and any passed account is
    // ignored; e.g. version 1 with a null binder yields a null account.
    if (version < 2) {
      if (binder != null) {
        // We need to fetch the user account (invoked via AIDL)
        this.account = AccountAccessorHelper.getAccount(O0000Ooo.O000000o.O000000o(binder));
      } else {
        this.account = null;
      }
    } else {
      this.binder = binder;
      this.account = account;
    }
    this.scopes = scopes;
    this.extras = extras;
    this.apiFeatures = apiFeatures;
    this.optionalFeatures = optionalFeatures;
    this.authNeeded = authNeeded;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // beginObjectHeader returns the position that finishObjectHeader needs to close the object, so
    // every field write must happen between the two calls.
    int tempPos = SafeParcelUtils.beginObjectHeader(parcel);
    SafeParcelUtils.writeInt(parcel, 1, version);
    SafeParcelUtils.writeInt(parcel, 2, serviceId);
    SafeParcelUtils.writeInt(parcel, 3, clientVersion);
    // Each value is tagged with its numeric id, so changing an id changes how the parcel is read
    // back.
    SafeParcelUtils.writeString(parcel, 4, packageName, false);
    SafeParcelUtils.writeBinder(parcel, 5, binder, false);
    SafeParcelUtils.writeParcelableArray(parcel, 6, scopes, flags, false);
    SafeParcelUtils.writeBundle(parcel, 7, extras, false);
    SafeParcelUtils.writeParcelable(parcel, 8, account, flags, false);
    SafeParcelUtils.writeParcelableArray(parcel, 10, apiFeatures, flags, false);
    SafeParcelUtils.writeParcelableArray(parcel, 11, optionalFeatures, flags, false);
    SafeParcelUtils.writeBoolean(parcel, 12, authNeeded);
    SafeParcelUtils.finishObjectHeader(parcel, tempPos);
  }
}
