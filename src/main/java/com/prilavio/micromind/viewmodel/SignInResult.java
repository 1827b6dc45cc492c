/*
 * Parcelable sign-in result holding a version, an integer result code and an optional resolution
 * Intent. SignInCallbacksStub reads it for transaction code 3, and O00000o maps its result code to
 * a Status.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInResult extends AbstractSafeParcelable implements com.google.android.gms.common.api.O0000Oo0 {
    public static final Parcelable.Creator<SignInResult> CREATOR = new IntentInfoCreator();
    private final int version;
    private int resultCode;
    private Intent resolutionIntent;

    public SignInResult() {
        // Default is version 2, result code 0 and no Intent, which O00000o maps to
        // Status.O0000OOo.
        this(2, 0, null);
    }

    SignInResult(int version, int resultCode, Intent resolutionIntent) {
        this.version = version;
        this.resultCode = resultCode;
        this.resolutionIntent = resolutionIntent;
    }

    @Override
    public final Status O00000o() {
        // Only result code 0 gives Status.O0000OOo; any other code, such as 1 or -1, gives
        // Status.O0000Oo.
        return this.resultCode == 0 ? Status.O0000OOo : Status.O0000Oo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Version, result code and Intent go out as field ids 1, 2 and 3 in one object header.
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeInt(dest, 1, this.version);
        SafeParcelUtils.writeInt(dest, 2, this.resultCode);
        SafeParcelUtils.writeParcelable(dest, 3, this.resolutionIntent, flags, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
