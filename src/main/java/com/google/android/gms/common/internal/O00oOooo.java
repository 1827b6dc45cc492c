/*
 * Safe-parcel object holding a Bundle and an array of Feature. writeToParcel writes them as fields
 * 1 and 2 inside one object header, and CREATOR handles the reverse.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Feature;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

/**
 * What the broker sends with the service binder: the connection hint and the service's features.
 */
public final class O00oOooo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<O00oOooo> CREATOR = new O000O00o();
    Bundle O000000o;
    Feature[] O00000Oo;

    O00oOooo(Bundle bundle, Feature[] features) {
        this.O000000o = bundle;
        this.O00000Oo = features;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to finishObjectHeader, which completes the header
        // once both fields are written.
        int headerPos = SafeParcelUtils.beginObjectHeader(dest);
        // Ids 1 and 2 let readers tell the two fields apart, so changing them changes the parcel
        // format.
        SafeParcelUtils.writeBundle(dest, 1, this.O000000o, false);
        SafeParcelUtils.writeParcelableArray(dest, 2, this.O00000Oo, flags, false);
        SafeParcelUtils.finishObjectHeader(dest, headerPos);
    }
}
