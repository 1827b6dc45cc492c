package com.prilavio.micromind.viewmodel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes nullable values in binder parcels: a parcelable is preceded by a 1/0 presence
 * flag, an interface is written as its binder.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        // Must be read in the order it was written: a 0 flag means null and no further data
        // follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0: written as a plain value, not as a return value.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeValue(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, so no flag is needed.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
