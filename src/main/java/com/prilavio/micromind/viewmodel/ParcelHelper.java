/*
 * Static parcel helper; writeTrueFlag writes int 1, which readers that treat nonzero as true
 * decode as true.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;

public class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeTrueFlag(Parcel parcel) {
        parcel.writeInt(1);
    }

    static {
        ParcelHelper.class.getClassLoader();
    }
}
