/*
 * Parcelable creator that rebuilds an O0000oO from the safe-parcel format. It reads an object
 * header that gives the end position, then reads field headers until that position is reached. The
 * low 16 bits of each header pick the field: ids 1 to 5 fill the constructor arguments and any
 * other id is skipped. Fields that never appear keep the defaults 0, null or false.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O00oOooO implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object in the parcel, which the loop
        // below compares against.
        int header = SafeParcelUtils.readHeader(parcel);
        int version = 0;
        IBinder binder = null;
        AccountInfo accountInfo = null;
        boolean includePermissionState = false;
        boolean supportsCloudSync = false;
        while (parcel.dataPosition() < header) {
            // The whole header int is passed to each reader, not just the id.
            int readInt = parcel.readInt();
            // the low 16 bits hold the field id
            switch (0xffff & readInt) {
                case 1:
                    version = SafeParcelUtils.readInt(parcel, readInt);
                    break;
                case 2:
                    binder = SafeParcelUtils.readBinder(parcel, readInt);
                    break;
                case 3:
                    accountInfo = SafeParcelUtils.createParcelable(parcel, readInt, AccountInfo.CREATOR);
                    break;
                case 4:
                    includePermissionState = SafeParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 5:
                    supportsCloudSync = SafeParcelUtils.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped so extra fields in the parcel do not stop parsing.
                    SafeParcelUtils.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that parsing ended exactly at the end position the header gave.
        SafeParcelUtils.enforceNoOverread(parcel, header);
        return new O0000oO(version, binder, accountInfo, includePermissionState, supportsCloudSync);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array of the requested size, with every slot null.
        return new O0000oO[i];
    }
}
