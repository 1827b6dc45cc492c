/*
 * Builds the SignInClientImpl for "SignIn.API" from the context, looper, client settings and
 * connection listeners it is given.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.os.Looper;

final class SignInClientFactory extends com.google.android.gms.common.api.O000000o.O000000o_2 {
    @Override
    public final com.google.android.gms.common.api.O000000o.O00000oo O000000o(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.O00000oO connectionCallbacks,
            com.google.android.gms.common.api.O00000oo connectionFailedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        // A null options argument is replaced by SignInOptions.DEFAULT before the client is built.
        if (signInOptions == null) {
            signInOptions = SignInOptions.DEFAULT;
        }

        return new SignInClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
