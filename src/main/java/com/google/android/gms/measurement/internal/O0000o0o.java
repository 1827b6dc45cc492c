/*
 * Rebuilds an O0000o0 from a Parcel by scanning field headers up to the object's end position,
 * keeping field 2 as the Bundle and skipping every other field.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0000o0o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelUtils.readHeader(parcel);
        // If field 2 never appears, the wrapper is built around a null Bundle; if it appears
        // twice, the later one wins.
        Bundle bundle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The field id is kept in the low 16 bits of the header.
            if ((65535 & readHeader) != 2) {
                SafeParcelUtils.skipField(parcel, readHeader);
            } else {
                bundle = SafeParcelUtils.createBundle(parcel, readHeader);
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, validateObjectHeader);
        return new O0000o0(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new O0000o0[size];
    }
}
