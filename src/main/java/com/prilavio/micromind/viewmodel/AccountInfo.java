/*
 * Safe-parcelable result holding a status code, an optional PendingIntent and an optional message,
 * plus a version that the public constructor sets to 1. equals and hashCode use the code,
 * resolution and message but not the version, so results that differ only in version compare
 * equal. writeToParcel writes all four fields inside an object header for CREATOR to read back.
 */
package com.prilavio.micromind.viewmodel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.O0000o;

/**
 * Result of a connection attempt: a status code (0 is success) with an optional resolution and
 * message.
 */
public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
    /**
     * Written as field 1; the public constructor fixes it at 1, while the package-private one
     * accepts any value.
     */
    private final int version;
    private final int statusCode;
    private final PendingIntent resolution;
    private final String message;

    AccountInfo(int version, int statusCode, PendingIntent resolution, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public AccountInfo(int statusCode, PendingIntent resolution, String message) {
        this(1, statusCode, resolution, message);
    }

    public final boolean isSuccess() {
        // Only code 0 counts as success; any other value, negative ones included, is a failure.
        return this.statusCode == 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance short-circuits to true; any non-AccountInfo, null included, gives false.
        if (other == this) {
            return true;
        }
        if (!(other instanceof AccountInfo)) {
            return false;
        }
        AccountInfo that = (AccountInfo) other;
        return this.statusCode == that.statusCode && O0000o.O000000o(this.resolution, that.resolution)
                && O0000o.O000000o(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes;
        // statusCode is boxed into the array.
        return java.util.Arrays.hashCode(new Object[]{this.statusCode, this.resolution, this.message});
    }

    @Override
    public final String toString() {
        return O0000o.O000000o(this).O000000o("statusCode", this.statusCode)
                .O000000o("resolution", this.resolution).O000000o("message", this.message).toString();
    }

    /**
     * Field ids 1 to 4 must match AccountInfoCreator.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to close the
        // object, so every field must be written between the two calls.
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeInt(dest, 1, this.version);
        SafeParcelUtils.writeInt(dest, 2, this.statusCode);
        SafeParcelUtils.writeParcelable(dest, 3, this.resolution, flags, false);
        SafeParcelUtils.writeString(dest, 4, this.message, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
