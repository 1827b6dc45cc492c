/*
 * Carries a status code, an optional message and an optional PendingIntent, plus a version that
 * only goes into parcels. The public constructors always use version 1 and no PendingIntent. The
 * code and the message are read back through the two accessors.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

/**
 * Outcome of an API call: a status code, an optional message and an optional resolution.
 */
public final class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new O0000o00();
    // success
    public static final Status O0000OOo = new Status(0);
    // canceled
    public static final Status O0000Oo = new Status(16);
    /**
     * Parcel version, which is never read back in this class.
     */
    private final int O000000o;
    private final int O00000Oo;
    private final String O00000o0;
    /**
     * Optional resolution intent; it is always null when the object comes from the public
     * constructors.
     */
    private final PendingIntent O00000o;

    Status(int version, int statusCode, String message, PendingIntent pendingIntent) {
        this.O000000o = version;
        this.O00000Oo = statusCode;
        this.O00000o0 = message;
        this.O00000o = pendingIntent;
    }

    /**
     * Delegates with a null message.
     */
    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String message) {
        this(1, statusCode, message, null);
    }

    public final int O00000oO() {
        return this.O00000Oo;
    }

    public final String O00000oo() {
        return this.O00000o0;
    }

    /**
     * Field ids 1 to 3 and 1000 must match O0000o00.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelUtils.beginObjectHeader(dest);
        // The status code takes id 1, and the version goes last under id 1000, unlike
        // GoogleSignInAccount and Scope, which put their version at id 1.
        SafeParcelUtils.writeInt(dest, 1, this.O00000Oo);
        SafeParcelUtils.writeString(dest, 2, this.O00000o0, false);
        SafeParcelUtils.writeParcelable(dest, 3, this.O00000o, flags, false);
        SafeParcelUtils.writeInt(dest, 1000, this.O000000o);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
