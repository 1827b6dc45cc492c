/*
 * Rebuilds a Status from a tagged-field Parcel holding ids 1, 2, 3 and 1000; any other id goes to
 * skipField. The value under id 1000 becomes the first constructor argument. It is followed by the
 * values from ids 1 and 2 and by the PendingIntent from id 3.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0000o00 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelUtils.readHeader(parcel);
        int field1000 = 0;
        String field2 = null;
        int field1 = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, the same id as masking with 65535, so a
            // header whose low half is 0x03E8 selects 1000.
            int fieldId = (char) header;
            if (fieldId == 1) {
                field1 = SafeParcelUtils.readInt(parcel, header);
            } else if (fieldId == 2) {
                field2 = SafeParcelUtils.createString(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelUtils.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 1000) {
                SafeParcelUtils.skipField(parcel, header);
            } else {
                field1000 = SafeParcelUtils.readInt(parcel, header);
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, end);
        return new Status(field1000, field1, field2, pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
