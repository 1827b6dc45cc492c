/*
 * Rebuilds a Scope from a tagged-field Parcel: id 1 gives an int, id 2 gives a String, and any
 * other id goes to skipField. Missing fields stay 0 or null, and a repeated id keeps its last
 * value. enforceNoOverread checks the end bound before the Scope is constructed.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0000Ooo implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelUtils.readHeader(parcel);
        int field1 = 0;
        String field2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1:
                    field1 = SafeParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelUtils.createString(parcel, header);
                    break;
                default:
                    SafeParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, end);
        return new Scope(field1, field2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
