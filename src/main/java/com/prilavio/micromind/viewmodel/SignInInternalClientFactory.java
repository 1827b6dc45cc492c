/*
 * Produces no client: its factory method throws NoSuchMethodError on every call, so
 * "SignIn.INTERNAL_API" in SignInApi cannot build one.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.os.Looper;

final class SignInInternalClientFactory extends com.google.android.gms.common.api.O000000o.O000000o_2 {
    @Override
    public final com.google.android.gms.common.api.O000000o.O00000oo O000000o(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.O00000oO connectionCallbacks,
            com.google.android.gms.common.api.O00000oo connectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
