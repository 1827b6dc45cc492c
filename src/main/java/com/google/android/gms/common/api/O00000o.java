/*
 * Holds an API, its options and a context, and turns them into client settings and clients.
 * O000000o() fills a ClientSettings builder with an account, scopes, a tag and a package name
 * drawn from the options and the context. Both factory methods build their settings through it.
 * The looper variant hands the settings and the stored options to the API's client builder, so it
 * fails the same state check when that API has no builder.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.O0000oOo;
import com.google.android.gms.common.api.internal.O000O0OO;

import java.util.Collections;
import java.util.Set;

public class O00000o<O extends O000000o.O00000o> {
    private Context O000000o;
    private O000000o<O> O00000Oo;
    private O000O0OO<O> O00000o;
    private O O00000o0;
    private int O00000oO;

    @WorkerThread
    public O000000o.O00000oo O000000o(Looper looper, com.google.android.gms.common.api.internal.O00000Oo.O000000o<O> listener) {
        com.google.android.gms.common.internal.ClientSettings settings = O000000o().build();
        // The single listener is passed for both the O00000oO and the O00000oo parameters, so its
        // type must implement both.
        return this.O00000Oo.O00000Oo().O000000o(this.O000000o, looper, settings, O00000o0, listener, listener);
    }

    public O0000oOo O000000o(Context context, Handler handler) {
        return new O0000oOo(context, handler, O000000o().build());
    }

    protected com.google.android.gms.common.internal.ClientSettings.Builder O000000o() {
        Account account;
        com.google.android.gms.common.internal.ClientSettings.Builder builder = new com.google.android.gms.common.internal.ClientSettings.Builder();
        O apiOptions = O00000o0;
        GoogleSignInAccount signInAccount;
        // A non-null GoogleSignInAccount from O00000Oo options wins; otherwise O000000o_2 options
        // supply the account; otherwise it stays null. Options implementing O00000Oo whose account
        // is null still reach the second test.
        if (apiOptions instanceof O000000o.O00000o.O00000Oo
                && (signInAccount = ((O000000o.O00000o.O00000Oo) apiOptions).O000000o()) != null) {
            account = signInAccount.O00000oO();
        } else if (apiOptions instanceof O000000o.O00000o.O000000o_2) {
            account = ((O000000o.O00000o.O000000o_2) apiOptions).O00000o();
        } else {
            account = null;
        }
        builder.setAccount(account);
        O apiOptions2 = this.O00000o0;
        GoogleSignInAccount scopeAccount;
        Set<Scope> scopes;
        // Scopes come only from a sign-in account; any other options, or a null account, give an
        // empty set.
        if (apiOptions2 instanceof O000000o.O00000o.O00000Oo
                && (scopeAccount = ((O000000o.O00000o.O00000Oo) apiOptions2).O000000o()) != null) {
            scopes = scopeAccount.O00000oo();
        } else {
            scopes = Collections.emptySet();
        }
        builder.addScopes(scopes);
        // The tag is the runtime class name of the stored context.
        builder.setTag(this.O000000o.getClass().getName());
        builder.setPackageName(this.O000000o.getPackageName());
        return builder;
    }

    public final int O00000Oo() {
        return this.O00000oO;
    }

    public final O000O0OO<O> O00000o0() {
        return this.O00000o;
    }
}
