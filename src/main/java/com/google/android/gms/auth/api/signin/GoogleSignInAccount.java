/*
 * Holds one signed-in account's identity, tokens, expiry and granted scopes, built either by the
 * static parser from the saved JSON form or through CREATOR from a parcel that writeToParcel
 * wrote. The parser always stamps version 3, turns the photo string into a Uri and turns each
 * scope string into a Scope. The accessors derive an android Account from the e-mail and copy the
 * scopes into a set. Every field is final and is set once, in the single constructor.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;
import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A signed-in Google account, as saved in JSON by the sign-in store or sent in a parcel.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    /**
     * Android rebuilds an account from a parcel through this creator, so it reads the field ids
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new O000000o();
    private final int version;
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final long expirationTimeSecs;
    private final String obfuscatedIdentifier;
    private final List<Scope> grantedScopes;
    private final String givenName;
    private final String familyName;

    /**
     * Package-private, so outside code gets instances only from the JSON parser or from the parcel
     * creator.
     */
    GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
            String givenName, String familyName) {
        this.version = version;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /**
     * Parses the JSON form written when the account was saved; "expirationTime" and
     * "obfuscatedIdentifier" are required.
     */
    public static GoogleSignInAccount O000000o(String json) throws JSONException {
        // Null or empty input gives null instead of an exception.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject object = new JSONObject(json);
        // With a null fallback, a missing key stays null, and the next line also treats an empty
        // photo string as no photo.
        String photoUrl = object.optString("photoUrl", null);
        Uri photoUri = !TextUtils.isEmpty(photoUrl) ? Uri.parse(photoUrl) : null;
        // The expiry is saved as a string: getString throws JSONException when the key is absent,
        // and a non-numeric value makes parseLong throw an unchecked NumberFormatException.
        long expirationTime = Long.parseLong(object.getString("expirationTime"));
        List<Scope> scopes = new ArrayList<>();
        // getJSONArray makes "grantedScopes" required as well. Each entry becomes a Scope, whose
        // constructor checks that the string is not empty.
        JSONArray scopeArray = object.getJSONArray("grantedScopes");
        for (int i = 0; i < scopeArray.length(); i++) {
            scopes.add(new Scope(scopeArray.getString(i)));
        }
        // The version is always 3 here. The id is read with optString and no fallback, so a
        // missing id becomes an empty string rather than null, while the other optional strings
        // fall back to null. The id token sits under the JSON key "tokenId".
        return new GoogleSignInAccount(3, object.optString("id"), object.optString("tokenId", null),
                object.optString("email", null), object.optString("displayName", null), photoUri,
                object.optString("serverAuthCode", null), expirationTime, object.getString("obfuscatedIdentifier"),
                scopes, object.optString("givenName", null), object.optString("familyName", null));
    }

    /**
     * The account for the e-mail address, or null when there is none.
     */
    public final Account O00000oO() {
        return this.email == null ? null : new Account(this.email, "com.google");
    }

    /**
     * Returns a fresh HashSet, so callers can change it without touching the stored list;
     * duplicate scopes collapse because Scope equality goes by URI alone.
     */
    public final Set<Scope> O00000oo() {
        return new HashSet<>(this.grantedScopes);
    }

    /**
     * Field ids 1 to 12 must match O000000o.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write sits between the begin and finish calls, which are paired through the
        // returned header value.
        int header = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeInt(dest, 1, this.version);
        SafeParcelUtils.writeString(dest, 2, this.id, false);
        SafeParcelUtils.writeString(dest, 3, this.idToken, false);
        SafeParcelUtils.writeString(dest, 4, this.email, false);
        SafeParcelUtils.writeString(dest, 5, this.displayName, false);
        SafeParcelUtils.writeParcelable(dest, 6, this.photoUrl, flags, false);
        SafeParcelUtils.writeString(dest, 7, this.serverAuthCode, false);
        SafeParcelUtils.writeLong(dest, 8, this.expirationTimeSecs);
        SafeParcelUtils.writeString(dest, 9, this.obfuscatedIdentifier, false);
        SafeParcelUtils.writeParcelableList(dest, 10, this.grantedScopes, false);
        SafeParcelUtils.writeString(dest, 11, this.givenName, false);
        SafeParcelUtils.writeString(dest, 12, this.familyName, false);
        SafeParcelUtils.finishObjectHeader(dest, header);
    }
}
