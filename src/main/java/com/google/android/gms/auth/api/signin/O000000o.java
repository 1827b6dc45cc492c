/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields.
 * createFromParcel gets an end bound from SafeParcelUtils.readHeader, then loops while the parcel
 * cursor is before that bound. Each pass reads one int header and dispatches on its field id into
 * a local variable. Fields that never appear keep their defaults (0, 0L or null), and a repeated
 * id overwrites the earlier value. After the loop, enforceNoOverread checks the bound, and the
 * twelve values go to the constructor in id order, with the Uri from id 6 in sixth place.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class O000000o implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelUtils.readHeader(parcel);
        int field1 = 0;
        Uri uri = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, so a header of 0x00080002 selects
            // case 2.
            switch (65535 & header) {
                case 1:
                    field1 = SafeParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelUtils.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelUtils.readLong(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 10: {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = SafeParcelUtils.readSize(parcel, header);
                    // The position is taken after readSize so that, for a non-empty list,
                    // setDataPosition below lands exactly size bytes past it, whatever
                    // createTypedArrayList consumed.
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        scopes = null;
                        break;
                    }
                    scopes = parcel.createTypedArrayList(creator);
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    field11 = SafeParcelUtils.createString(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelUtils.createString(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 12 are handed to skipField instead of being stored.
                    SafeParcelUtils.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, end);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
