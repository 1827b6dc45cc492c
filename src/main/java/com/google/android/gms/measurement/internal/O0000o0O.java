/*
 * Holds a name, an O0000o0 of values, an origin string and a long timestamp, and writes them to a
 * Parcel as fields 2 to 5 in that order, which the creator O0000oO0 decodes. The copy constructor
 * keeps every field but the timestamp, and toString renders the three object fields.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.PathBuilder;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0000o0O extends AbstractSafeParcelable {
    public static final Parcelable.Creator<O0000o0O> CREATOR = new O0000oO0();
    public final String O00000o;
    public final O0000o0 O00000oO;
    public final String O00000oo_2;
    public final long O0000O0o;

    // Copies another record with a new timestamp.
    O0000o0O(O0000o0O other, long timestamp) {
        Preconditions.checkNotNull(other);
        this.O00000o = other.O00000o;
        this.O00000oO = other.O00000oO;
        this.O00000oo_2 = other.O00000oo_2;
        // Only the timestamp changes; the O0000o0 reference is shared with the source, not copied.
        this.O0000O0o = timestamp;
    }

    @Override
    public final String toString() {
        String origin = this.O00000oo_2;
        String name = this.O00000o;
        String paramsText = String.valueOf(this.O00000oO);
        // The buffer is presized with 21, the total length of the labels "origin=" (7), ",name="
        // (6) and ",params=" (8).
        StringBuilder sb = new StringBuilder(PathBuilder.lengthPlus(name, PathBuilder.lengthPlus(origin, 21)) + paramsText.length());
        sb.append("origin=");
        sb.append(origin);
        sb.append(",name=");
        sb.append(name);
        return PathBuilder.build(sb, ",params=", paramsText);
    }

    public O0000o0O(String name, O0000o0 params, String origin, long timestamp) {
        this.O00000o = name;
        this.O00000oO = params;
        this.O00000oo_2 = origin;
        this.O0000O0o = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelUtils.beginObjectHeader(parcel);
        SafeParcelUtils.writeString(parcel, 2, this.O00000o, false);
        // The ids 2 to 5 used here must stay in step with the switch cases in O0000oO0.
        SafeParcelUtils.writeParcelable(parcel, 3, this.O00000oO, flags, false);
        SafeParcelUtils.writeString(parcel, 4, this.O00000oo_2, false);
        SafeParcelUtils.writeLong(parcel, 5, this.O0000O0o);
        SafeParcelUtils.finishObjectHeader(parcel, begin);
    }
}
