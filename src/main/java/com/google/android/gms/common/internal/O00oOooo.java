package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Feature;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

/**
 * Has no parcel fields of its own; its one field is always null.
 */
public final class O00oOooo extends AbstractSafeParcelable {
    O0Ooo0oHolder unusedPlaceholderGuard = null;
}
