/*
 * Describes an API entry: a name plus a client builder that later constructs the client object.
 * The nested O00000o interfaces mark kinds of options, and O00000o.java tests options against
 * O00000Oo and O000000o_2 to find an account. Callers reach the builder through O00000Oo(), which
 * fails its state check when no builder was stored.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.prilavio.micromind.viewmodel.Preconditions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class O000000o<O extends O000000o.O00000o> {
    private final String O00000Oo;
    private final O000000o_2<?, O> O000000o;

    public static class O00000o0<C extends O00000Oo> {
    }

    public static final class O0000O0o<C extends O00000oo> extends O00000o0<C> {
    }

    public static class O00000oO<T extends O00000Oo, O> {
    }

    public abstract static class O000000o_2<T extends O00000oo, O> extends O00000oO<T, O> {
        /**
         * Builds a client from the context, looper, settings and options, plus two callbacks: one
         * of type O00000oO and one of type O00000oo.
         */
        public abstract T O000000o(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, O options,
                com.google.android.gms.common.api.O00000oO connectionCallbacks, com.google.android.gms.common.api.O00000oo failureListener);
    }

    public interface O00000o {

        interface O000000o_2 extends O00000o.O00000o0, O00000o.O00000o_2 {
            /**
             * O00000o.java reads this only when the options do not yield a non-null
             * GoogleSignInAccount.
             */
            Account O00000o();
        }

        interface O00000oO extends O00000o.O00000o0, O00000o.O00000o_2 {
        }

        interface O00000Oo extends O00000o.O00000o0 {
            GoogleSignInAccount O000000o();
        }

        interface O00000o0 extends O00000o {
        }

        interface O00000o_2 extends O00000o {
        }
    }

    public interface O00000Oo {
    }

    public interface O00000oo extends O00000Oo {
        int O000000o();

        boolean O00000Oo();
    }

    public final String O000000o() {
        return this.O00000Oo;
    }

    public final O000000o_2<?, O> O00000Oo() {
        Preconditions.checkState(this.O000000o != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
        return this.O000000o;
    }

    /**
     * Both the builder and the key are rejected when null, but only the name and the builder are
     * kept in fields.
     */
    public <C extends O00000oo> O000000o(String name, O000000o_2<C, O> clientBuilder, O0000O0o<C> clientKey) {
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.O00000Oo = name;
        this.O000000o = clientBuilder;
    }
}
