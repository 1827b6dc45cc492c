/*
 * Immutable safe-parcelable holder of two version numbers, a collection switch, three strings and
 * a Bundle, all exposed as public final fields. writeToParcel writes them in declaration order
 * between an object header's begin and finish, and the shared CREATOR reads the parcel back.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters measurement is started with. Field ids 1 to 7 must match AppContextCreator.
 */
public final class AppContext extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppContext> CREATOR = new AppContextCreator();
    public final long measurementVersion;
    public final long dynamiteVersion;
    public final boolean collectionEnabled;
    public final String origin;
    public final String id;
    public final String extra;
    /**
     * The Bundle is stored as passed, so later changes to it by the caller show up when the object
     * is parcelled.
     */
    public final Bundle extras;

    public AppContext(long measurementVersion, long dynamiteVersion, boolean collectionEnabled, String origin, String id,
            String extra, Bundle extras) {
        this.measurementVersion = measurementVersion;
        this.dynamiteVersion = dynamiteVersion;
        this.collectionEnabled = collectionEnabled;
        this.origin = origin;
        this.id = id;
        this.extra = extra;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // header marks where the object starts; finishObjectHeader uses it at the end to close the
        // object.
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeLong(dest, 1, this.measurementVersion);
        SafeParcelUtils.writeLong(dest, 2, this.dynamiteVersion);
        SafeParcelUtils.writeBoolean(dest, 3, this.collectionEnabled);
        SafeParcelUtils.writeString(dest, 4, this.origin, false);
        SafeParcelUtils.writeString(dest, 5, this.id, false);
        SafeParcelUtils.writeString(dest, 6, this.extra, false);
        SafeParcelUtils.writeBundle(dest, 7, this.extras, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
