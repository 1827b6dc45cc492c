/*
 * Rebuilds a SignInResult from a safe-parcel encoded Parcel. It reads tagged fields until the
 * header's end offset: two ints, then an Intent decoded with Intent.CREATOR. Fields missing from
 * the parcel keep 0 or null.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        int off = SafeParcelUtils.readHeader(data);
        Intent param3 = null;
        int param1 = 0, param2 = 0;
        while (data.dataPosition() < off) {
            int hdr = data.readInt();
            switch (0xffff & hdr) {
                case 1: param1 = SafeParcelUtils.readInt(data, hdr);break;
                case 2: param2 = SafeParcelUtils.readInt(data, hdr);break;
                case 3: param3 = SafeParcelUtils.createParcelable(data, hdr, Intent.CREATOR);break;
                // Ids other than 1 to 3 are skipped, so parcels with extra fields still decode.
                default: SafeParcelUtils.skipField(data, hdr);
            }
        }
        SafeParcelUtils.enforceNoOverread(data, off);
        // Values are passed in field-id order.
        return new SignInResult(param1, param2, param3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResult[size];
    }
}
