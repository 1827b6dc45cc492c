/*
 * Immutable value naming an API and its version, compared by name and effective version, and
 * written to a Parcel through SafeParcelUtils. The long version takes priority; -1 means fall back
 * to the old int version.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.O0000o;

import java.util.Arrays;

/**
 * Simple data object that describes the API's details (ie. Name and version).
 */
public class Feature extends AbstractSafeParcelable {
    /**
     * Builds instances when reading from a Parcel.
     */
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();

    private final String name;
    @Deprecated
    private final int version;
    private final long longVersion;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.version = oldVersion;
        this.longVersion = version;
    }

    /**
     * Returns the Feature's API name
     * @return API name
     */
    public String getName() { return this.name; }

    /**
     * A longVersion of -1 falls back to the int: ("x", 3, -1L) gives 3, while ("x", 3, 7L) gives
     * 7.
     */
    public long getVersion() {
        return longVersion == -1L ? version : longVersion;
    }

    /**
     * Names match when both are null or both are equal, and versions are compared through
     * getVersion. So ("x", 3, -1L) equals ("x", 0, 3L).
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof Feature)) return false;
        Feature feature = (Feature) other;
        if ((name != null && name.equals(feature.name)) || (name == null && feature.name == null)) {
            if (getVersion() == feature.getVersion()) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same name and effective version that equals uses, so equal features hash
        // alike.
        Object[] objects = new Object[2];
        objects[0] = this.name;
        objects[1] = getVersion();
        return Arrays.hashCode(objects);
    }

    @Override
    public String toString() {
        O0000o.O000000o helper = O0000o.O000000o(this);
        helper.O000000o("name", this.name);
        helper.O000000o("version", getVersion());
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel obj, int n) {
        int header = SafeParcelUtils.beginObjectHeader(obj);
        SafeParcelUtils.writeString(obj, 1, this.name, false);
        SafeParcelUtils.writeInt(obj, 2, this.version);
        // Field 3 holds the effective version, so a -1 longVersion is written as the int version's
        // value.
        SafeParcelUtils.writeLong(obj, 3, getVersion());
        SafeParcelUtils.finishObjectHeader(obj, header);
    }

}
