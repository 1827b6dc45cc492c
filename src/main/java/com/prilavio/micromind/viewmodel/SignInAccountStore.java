/*
 * A process-wide singleton that reads the saved default Google sign-in account from the
 * "com.google.android.gms.signin" shared preferences. The value stored under the default key names
 * a second key, whose value is passed to GoogleSignInAccount.O000000o and the result returned. A
 * missing value or a JSONException yields null.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountStore {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInAccountStore instance;
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    private SignInAccountStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public GoogleSignInAccount getDefaultSignInAccount() {
        GoogleSignInAccount account = null;
        String defaultAccountKey = readPref("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(defaultAccountKey)) {
            // The key is built by PathBuilder.concat from "googleSignInAccount", ":" and the
            // stored default value.
            String savedAccount = readPref(PathBuilder.concat(PathBuilder.capacityFor(defaultAccountKey, 20), "googleSignInAccount", ":", defaultAccountKey));
            if (savedAccount != null) {
                try {
                    account = GoogleSignInAccount.O000000o(savedAccount);
                } catch (JSONException e) {
                    // Malformed JSON: no account is returned.
                }
            }
        }
        return account;
    }

    /**
     * The first call wins: the store keeps the first caller's application context, and later
     * contexts are ignored.
     */
    public static SignInAccountStore getInstance(Context context) {
        Preconditions.checkNotNull((Object) context);
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    private final String readPref(String key) {
        this.prefsLock.lock();
        try {
            // Returns null when the key is absent; prefsLock serialises reads within this store.
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }
}
