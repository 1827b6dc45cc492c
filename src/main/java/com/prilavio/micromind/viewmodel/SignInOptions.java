/*
 * Immutable options that SignInClientImpl reads when filling its sign-in bundle. The only
 * constructor is private and used only for DEFAULT. As a result, every instance has all flags
 * false and every string and version null. SignInClientImpl copies each getter's value into its
 * own bundle key.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.Nullable;

public final class SignInOptions implements com.google.android.gms.common.api.O000000o.O00000o.O00000oO {
    /**
     * Shared instance that SignInClientFactory uses when it is given null options. Because its
     * versions are null, SignInClientImpl writes neither version key.
     */
    public static final SignInOptions DEFAULT = new SignInOptions();

    private final boolean offlineAccessRequested;
    private final boolean idTokenRequested;
    private final String serverClientId;
    private final boolean forceCodeForRefreshToken;
    private final boolean waitForAccessTokenRefresh;
    private final String hostedDomain;
    /**
     * Boxed so that null can mean unset; SignInClientImpl checks for null before unboxing the
     * value into the bundle.
     */
    private final Long authApiSignInModuleVersion;
    private final Long realClientLibraryVersion;

    private SignInOptions() {
        offlineAccessRequested = false;
        idTokenRequested = false;
        serverClientId = null;
        forceCodeForRefreshToken = false;
        waitForAccessTokenRefresh = false;
        hostedDomain = null;
        authApiSignInModuleVersion = null;
        realClientLibraryVersion = null;
    }

    @Nullable
    public final Long getAuthApiSignInModuleVersion() {
        return this.authApiSignInModuleVersion;
    }

    @Nullable
    public final String getHostedDomain() {
        return this.hostedDomain;
    }

    /**
     * Returns null for DEFAULT; the bundle stores that null under the server client id key.
     */
    public final String getServerClientId() {
        return this.serverClientId;
    }

    @Nullable
    public final Long getRealClientLibraryVersion() {
        return this.realClientLibraryVersion;
    }

    public final boolean isForceCodeForRefreshToken() {
        return this.forceCodeForRefreshToken;
    }

    public final boolean isIdTokenRequested() {
        return this.idTokenRequested;
    }

    public final boolean isOfflineAccessRequested() {
        return this.offlineAccessRequested;
    }

    public final boolean isWaitForAccessTokenRefresh() {
        return this.waitForAccessTokenRefresh;
    }
}
