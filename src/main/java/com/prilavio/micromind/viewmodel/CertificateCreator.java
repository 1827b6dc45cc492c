/*
 * Rebuilds a CertificateInfo from a SafeParcel-style parcel. It reads the header to find where the
 * object ends, then loops over the fields, dispatching on each field's id and skipping unknown
 * ids. Finally it checks that reading stopped exactly at the end.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CertificateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int end = SafeParcelUtils.readHeader(parcel);
        String str = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header hold the field id, and the whole header int is
            // passed on to the reader. For example, header 0x00040003 masked with 0xFFFF selects
            // field 3.
            switch (65535 & readInt) {
                case 1:
                    str = SafeParcelUtils.createString(parcel, readInt);
                    break;
                case 2:
                    binder = SafeParcelUtils.readBinder(parcel, readInt);
                    break;
                case 3:
                    // Field 3 becomes the third constructor argument and field 4 the fourth, so
                    // the locals are deliberately crossed.
                    z2 = SafeParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 4:
                    z = SafeParcelUtils.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, end);
        // Fields that never appeared keep their initial null or false values.
        return new CertificateInfo(str, binder, z2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CertificateInfo[i];
    }
}
