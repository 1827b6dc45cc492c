/*
 * Holds a parcelable record of eleven public fields, built either argument by argument or by
 * copying another instance, and writes it to a Parcel through SafeParcelUtils. writeToParcel
 * handles serialization, and CREATOR is the Parcelable factory Android uses to rebuild instances.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0O0ooO extends AbstractSafeParcelable {
    /**
     * Android looks up this public static CREATOR field on Parcelable classes to recreate them
     * from a Parcel.
     */
    public static final Parcelable.Creator<O0O0ooO> CREATOR = new O0OoOO();
    public String O00000oO;
    public long O0000O0o;
    public O0000o0O O0000Oo;
    public String O0000Oo0;
    public O0000o0O O0000Ooo;
    public long O0000o00;
    public O0O0OoO O00000oo;
    public long O0000OoO_2;
    public O0000o0O O0000o0;
    public String O00000o;
    public boolean O0000OOo;

    /**
     * Copies each field from the source after a null check. Object fields are reference
     * assignments, so the copy shares the source's nested objects.
     */
    O0O0ooO(O0O0ooO conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        this.O00000o = conditionalUserProperty.O00000o;
        this.O00000oO = conditionalUserProperty.O00000oO;
        this.O00000oo = conditionalUserProperty.O00000oo;
        this.O0000O0o = conditionalUserProperty.O0000O0o;
        this.O0000OOo = conditionalUserProperty.O0000OOo;
        this.O0000Oo0 = conditionalUserProperty.O0000Oo0;
        this.O0000Oo = conditionalUserProperty.O0000Oo;
        this.O0000OoO_2 = conditionalUserProperty.O0000OoO_2;
        this.O0000Ooo = conditionalUserProperty.O0000Ooo;
        this.O0000o00 = conditionalUserProperty.O0000o00;
        this.O0000o0 = conditionalUserProperty.O0000o0;
    }

    /**
     * Each argument is stored in its field without validation, so nulls are kept as given.
     */
    O0O0ooO(String name, String origin, O0O0OoO value, long creationTimestamp, boolean active, String triggerEventName, O0000o0O triggerEvent, long triggerTimeout, O0000o0O timedOutEvent, long timeToLive, O0000o0O expiredEvent) {
        this.O00000o = name;
        this.O00000oO = origin;
        this.O00000oo = value;
        this.O0000O0o = creationTimestamp;
        this.O0000OOo = active;
        this.O0000Oo0 = triggerEventName;
        this.O0000Oo = triggerEvent;
        this.O0000OoO_2 = triggerTimeout;
        this.O0000Ooo = timedOutEvent;
        this.O0000o00 = timeToLive;
        this.O0000o0 = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishObjectHeader, and every field write
        // has to happen between those two calls.
        int headerStart = SafeParcelUtils.beginObjectHeader(parcel);
        // Ids 2 through 12 tag each value in the parcel. Changing or reusing an id changes the
        // encoding that any reader must match.
        SafeParcelUtils.writeString(parcel, 2, this.O00000o, false);
        SafeParcelUtils.writeString(parcel, 3, this.O00000oO, false);
        SafeParcelUtils.writeParcelable(parcel, 4, this.O00000oo, flags, false);
        SafeParcelUtils.writeLong(parcel, 5, this.O0000O0o);
        SafeParcelUtils.writeBoolean(parcel, 6, this.O0000OOo);
        SafeParcelUtils.writeString(parcel, 7, this.O0000Oo0, false);
        SafeParcelUtils.writeParcelable(parcel, 8, this.O0000Oo, flags, false);
        SafeParcelUtils.writeLong(parcel, 9, this.O0000OoO_2);
        SafeParcelUtils.writeParcelable(parcel, 10, this.O0000Ooo, flags, false);
        SafeParcelUtils.writeLong(parcel, 11, this.O0000o00);
        SafeParcelUtils.writeParcelable(parcel, 12, this.O0000o0, flags, false);
        SafeParcelUtils.finishObjectHeader(parcel, headerStart);
    }
}
