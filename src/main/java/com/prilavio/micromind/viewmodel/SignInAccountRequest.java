/*
 * Parcelable request carrying a version number and an inner account request.
 * SignInClientImpl.signIn builds it, SignInServiceProxy.signIn writes it, and
 * SignInAccountRequestCreator rebuilds it.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInAccountRequest extends AbstractSafeParcelable {
    private final com.google.android.gms.common.internal.O0000oO0 request;
    public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new SignInAccountRequestCreator();
    private final int version;

    SignInAccountRequest(int version, com.google.android.gms.common.internal.O0000oO0 request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 and 2 written here are the ids SignInAccountRequestCreator switches on. The
        // header brackets the fields, so the reader can find where the object ends.
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeInt(dest, 1, this.version);
        SafeParcelUtils.writeParcelable(dest, 2, this.request, flags, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
