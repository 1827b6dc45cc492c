/*
 * Rebuilds a SignInResponse from a safe-parcel encoded Parcel by reading tagged fields until the
 * end offset given by the header. The fields are an int, an AccountInfo and an O0000oO value, and
 * each nested object is decoded by its own CREATOR.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.O0000oO;

public final class ConnectionInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int off = SafeParcelUtils.readHeader(parcel);
        AccountInfo param2 = null;
        int param1 = 0;
        O0000oO ncr = null;
        while (parcel.dataPosition() < off) {
            int hdr = parcel.readInt();
            switch (0xffff & hdr) {
                case 1: param1 = SafeParcelUtils.readInt(parcel, hdr);break;
                case 2: param2 = SafeParcelUtils.createParcelable(parcel, hdr, AccountInfo.CREATOR);break;
                case 3: ncr = SafeParcelUtils.createParcelable(parcel, hdr, O0000oO.CREATOR);break;
                // Unknown ids are skipped; fields that never appear stay 0 or null.
                default: SafeParcelUtils.skipField(parcel, hdr);
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, off);
        // Field ids 1, 2 and 3 map in order to the constructor's arguments.
        return new SignInResponse(param1, param2, ncr);
    }

    @Override
    public final Object[] newArray(int arg0) {
        // Creates a typed array of the given size with all slots null.
        return new SignInResponse[arg0];
    }
}
