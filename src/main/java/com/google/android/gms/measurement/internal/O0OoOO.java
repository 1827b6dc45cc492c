/*
 * Decodes a safe-parcel encoded object into an O0O0ooO. readHeader gives the end position of the
 * object's data, and the loop reads one field header at a time until it reaches that end. Each
 * header's low 16 bits pick which of the eleven local variables the field fills, and any
 * unrecognised id is skipped. A field that is absent keeps its default of null, 0L or false. After
 * the loop the position is checked against the end, and then the object is built.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0OoOO implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // end marks where this object's fields stop, so the loop never reads into data that
        // follows the object in the same parcel.
        int end = SafeParcelUtils.readHeader(in);
        // These defaults are what the constructor receives for any field id that does not appear
        // in the parcel.
        long longField5 = 0L;
        long longField9 = 0L;
        long longField11 = 0L;
        String stringField2 = null;
        String stringField3 = null;
        O0O0OoO propertyField4 = null;
        String stringField7 = null;
        O0000o0O recordField8 = null;
        O0000o0O recordField10 = null;
        O0000o0O recordField12 = null;
        boolean flagField6 = false;
        // Field ids 2..12 follow the order of the constructor arguments.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The mask keeps only the low 16 bits as the field id. For example, a header of
            // 0x00050003 masks to 3 and is read into stringField3. The whole header is still
            // passed to each reader.
            switch (65535 & header) {
                case 2:
                    stringField2 = SafeParcelUtils.createString(in, header);
                    break;
                case 3:
                    stringField3 = SafeParcelUtils.createString(in, header);
                    break;
                case 4:
                    propertyField4 = SafeParcelUtils.createParcelable(in, header, O0O0OoO.CREATOR);
                    break;
                case 5:
                    longField5 = SafeParcelUtils.readLong(in, header);
                    break;
                case 6:
                    flagField6 = SafeParcelUtils.readBoolean(in, header);
                    break;
                case 7:
                    stringField7 = SafeParcelUtils.createString(in, header);
                    break;
                case 8:
                    recordField8 = SafeParcelUtils.createParcelable(in, header, O0000o0O.CREATOR);
                    break;
                case 9:
                    longField9 = SafeParcelUtils.readLong(in, header);
                    break;
                case 10:
                    recordField10 = SafeParcelUtils.createParcelable(in, header, O0000o0O.CREATOR);
                    break;
                case 11:
                    longField11 = SafeParcelUtils.readLong(in, header);
                    break;
                case 12:
                    recordField12 = SafeParcelUtils.createParcelable(in, header, O0000o0O.CREATOR);
                    break;
                default:
                    // Skipping the field keeps the loop in step when the parcel carries ids this
                    // reader does not handle.
                    SafeParcelUtils.skipField(in, header);
                    break;
            }
        }
        // This runs once the loop has stopped, to check that reading the fields did not move past
        // end.
        SafeParcelUtils.enforceNoOverread(in, end);
        // The argument order must match O0O0ooO's constructor, which takes its values in field-id
        // order from 2 to 12.
        return new O0O0ooO(stringField2, stringField3, propertyField4, longField5, flagField6, stringField7, recordField8, longField9, recordField10, longField11, recordField12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new O0O0ooO[size];
    }
}
