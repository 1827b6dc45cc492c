/*
 * Wraps a Bundle so it can be iterated and sent as a safe parcelable. Keys come from O0000o00, and
 * values are read by key as Object, Long, String or Double. writeToParcel stores a copy of the
 * Bundle as field 2, the only field the creator O0000o0o reads back.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

import java.util.Iterator;

public final class O0000o0 extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<O0000o0> CREATOR = new O0000o0o();
    final Bundle O00000o;

    O0000o0(Bundle bundle) {
        this.O00000o = bundle;
    }

    public final int O000000o() {
        return this.O00000o.size();
    }

    final Object O000000o(String key) {
        return this.O00000o.get(key);
    }

    // Returns a copy so callers cannot change the stored values.
    public final Bundle O00000Oo() {
        return new Bundle(this.O00000o);
    }

    final Long O00000Oo(String key) {
        // Bundle.getLong yields 0 for a missing or non-long key, so this never returns null;
        // likewise getDouble below gives 0.0.
        return Long.valueOf(this.O00000o.getLong(key));
    }

    final String O00000o(String key) {
        return this.O00000o.getString(key);
    }

    final Double O00000o0(String key) {
        return Double.valueOf(this.O00000o.getDouble(key));
    }

    @Override // java.lang.Iterable
    public final Iterator<String> iterator() {
        return new O0000o00(this);
    }

    @Override
    public final String toString() {
        return this.O00000o.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = SafeParcelUtils.beginObjectHeader(parcel);
        // Field id 2 must match the id that O0000o0o looks for when reading.
        SafeParcelUtils.writeBundle(parcel, 2, O00000Oo(), false);
        SafeParcelUtils.finishObjectHeader(parcel, begin);
    }
}
