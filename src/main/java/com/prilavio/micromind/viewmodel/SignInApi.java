/*
 * Holds the static keys and factories for two API entries. "SignIn.API" is built by
 * SignInClientFactory and "SignIn.INTERNAL_API" by SignInInternalClientFactory. Both entries are
 * created once, in the static initializer, when the class loads.
 */
package com.prilavio.micromind.viewmodel;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    private static final com.google.android.gms.common.api.O000000o.O0000O0o<SignInClientImpl> clientKey = new com.google.android.gms.common.api.O000000o.O0000O0o<>();
    private static final com.google.android.gms.common.api.O000000o.O0000O0o<SignInClientImpl> internalClientKey = new com.google.android.gms.common.api.O000000o.O0000O0o<>();
    public static final com.google.android.gms.common.api.O000000o.O000000o_2<SignInClientImpl, SignInOptions> clientFactory = new SignInClientFactory();
    private static final com.google.android.gms.common.api.O000000o.O000000o_2<SignInClientImpl, com.google.android.gms.common.api.O000000o.O00000o> internalClientFactory = new SignInInternalClientFactory();

    static {
        new Scope("profile");
        new Scope("email");
        // Each API entry pairs its name with its own factory and its own key, so the two client
        // kinds are never looked up under the same key.
        new com.google.android.gms.common.api.O000000o<>("SignIn.API", clientFactory, clientKey);
        new com.google.android.gms.common.api.O000000o<>("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
    }
}
