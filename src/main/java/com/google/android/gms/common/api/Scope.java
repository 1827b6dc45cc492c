/*
 * Wraps one OAuth scope URI together with a version, for use in parcels and in sets. Equality,
 * hash code and string form all come from the URI alone, so two scopes with the same URI and
 * different versions are equal and hash alike.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

/**
 * An OAuth scope, compared by its URI.
 */
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new O0000Ooo();
    private final int O000000o;
    private final String O00000Oo;

    Scope(int version, String scopeUri) {
        // The URI is checked before any field is set, so equals and hashCode can dereference it
        // without a null check.
        Preconditions.checkNotEmpty(scopeUri, "scopeUri must not be null or empty");
        this.O000000o = version;
        this.O00000Oo = scopeUri;
    }

    public Scope(String scopeUri) {
        // Public construction always uses version 1.
        this(1, scopeUri);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Scope && this.O00000Oo.equals(((Scope) other).O00000Oo));
    }

    @Override
    public final int hashCode() {
        return this.O00000Oo.hashCode();
    }

    @Override
    public final String toString() {
        return this.O00000Oo;
    }

    /**
     * Field ids 1 and 2 must match O0000Ooo.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeInt(dest, 1, this.O000000o);
        SafeParcelUtils.writeString(dest, 2, this.O00000Oo, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
