/*
 * Rebuilds an O0000o0O from a Parcel. It walks field headers up to the end position from
 * readHeader, decodes ids 2 to 5 as name, values, origin and timestamp, and skips unknown ids
 * before calling the public constructor.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0000oO0 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelUtils.readHeader(parcel);
        // Absent fields keep these defaults, so a missing timestamp reads as 0 and missing strings
        // or values as null; a repeated id overwrites the earlier value.
        String name = null;
        O0000o0 params = null;
        long timestamp = 0;
        String origin = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The field id is kept in the low 16 bits of the header.
            switch ((char) readHeader) {
                case 2:
                    name = SafeParcelUtils.createString(parcel, readHeader);
                    break;
                case 3:
                    // The nested values are decoded by O0000o0.CREATOR, which is an O0000o0o.
                    params = SafeParcelUtils.createParcelable(parcel, readHeader, O0000o0.CREATOR);
                    break;
                case 4:
                    origin = SafeParcelUtils.createString(parcel, readHeader);
                    break;
                case 5:
                    timestamp = SafeParcelUtils.readLong(parcel, readHeader);
                    break;
                default:
                    SafeParcelUtils.skipField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, validateObjectHeader);
        return new O0000o0O(name, params, origin, timestamp);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new O0000o0O[size];
    }
}
