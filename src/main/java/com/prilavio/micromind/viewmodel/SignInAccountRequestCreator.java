/*
 * Rebuilds a SignInAccountRequest from a parcel. It reads tagged fields until the end position
 * from the object header, then calls the package-private constructor with whatever was found.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelUtils.readHeader(parcel);
        // Fields absent from the parcel keep these defaults: version 0 and a null request.
        int version = 0;
        com.google.android.gms.common.internal.O0000oO0 request = null;
        while(parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            // The low 16 bits of each field header hold the field id. Id 1 is the version and id 2
            // the inner request. Any other id is skipped, so unknown fields do not stop parsing.
            switch (65535 & header) {
                case 1:
                    version = SafeParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    request = SafeParcelUtils.createParcelable(parcel, header, com.google.android.gms.common.internal.O0000oO0.CREATOR);
                    break;
                default:
                    SafeParcelUtils.skipField(parcel, header);
            }
        }

        SafeParcelUtils.enforceNoOverread(parcel, validate);
        return new SignInAccountRequest(version, request);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccountRequest[size];
    }
}
