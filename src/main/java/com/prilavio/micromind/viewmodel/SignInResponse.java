/*
 * Parcelable result of a sign-in. It holds a version, an AccountInfo connection result and an
 * optional resolved-account response. SignInCallbacksStub reads one for transaction code 8 and
 * passes it to onSignInComplete. SignInClientImpl builds one to report a failed remote call.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse extends AbstractSafeParcelable{
    /**
     * Parcels are read back by ConnectionInfoCreator, which needs the field ids written below.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new ConnectionInfoCreator();
    private final int version;
    private final AccountInfo connectionResult;
    private final com.google.android.gms.common.internal.O0000oO resolveAccountResponse;

    /**
     * Same value SignInClientImpl sends on failure: version 1, AccountInfo(8, null, null) and no
     * resolved account.
     */
    public SignInResponse() {
        this(1, new AccountInfo(8, null, null), null);
    }

    SignInResponse(int version, AccountInfo connectionResult, com.google.android.gms.common.internal.O0000oO resolveAccountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public final AccountInfo getConnectionResult() {
        return this.connectionResult;
    }

    public final com.google.android.gms.common.internal.O0000oO getResolveAccountResponse() {
        return this.resolveAccountResponse;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written as ids 1, 2 and 3 inside one object header; a null
        // resolveAccountResponse is passed through with the same flag as the connection result.
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeInt(dest, 1, this.version);
        SafeParcelUtils.writeParcelable(dest, 2, this.connectionResult, flags, false);
        SafeParcelUtils.writeParcelable(dest, 3, this.resolveAccountResponse, flags, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
