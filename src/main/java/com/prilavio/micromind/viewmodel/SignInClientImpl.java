/*
 * Connects to the sign-in service and sends it sign-in requests. The constructor copies the
 * account, session id and options from ClientSettings into a bundle that O0000OoO later returns.
 * O000000o(IBinder) turns the service binder into a SignInService. signIn builds a
 * SignInAccountRequest, resolving the placeholder default account, and sends it with the caller's
 * callbacks through SignInServiceProxy. A RemoteException from that call is not propagated.
 * Instead it becomes a failure response delivered to the same callbacks.
 */
package com.prilavio.micromind.viewmodel;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInClientImpl extends com.google.android.gms.common.internal.BaseGmsClient implements SignInClient {
    /**
     * Returned by O00000Oo; set to true in the constructor and not changed afterwards.
     */
    private final boolean clientTelemetryEnabled;
    private final com.google.android.gms.common.internal.ClientSettings clientSettings;
    /**
     * Built once in the constructor. O0000OoO adds to and returns this same bundle, so an entry it
     * adds stays for later calls.
     */
    private final Bundle signInBundle;
    /**
     * Copied from clientSettings and sent in every SignInAccountRequest; may be null.
     */
    private Integer sessionId;

    @Override
    public int O000000o() {
        return 12451000;
    }

    @Override
    protected IInterface O000000o(IBinder binder) {
        // A null binder gives null. If queryLocalInterface finds a SignInService in this process,
        // it is used directly. Otherwise a new SignInServiceProxy wraps the binder.
        if (binder == null) {
            return null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
            return (IInterface)(iInterface instanceof SignInService ? (SignInService)iInterface : new SignInServiceProxy(binder));
        }
    }

    @Override
    public boolean O00000Oo() {
        return this.clientTelemetryEnabled;
    }

    @Override
    protected Bundle O0000OoO() {
        // The real client package is added only when it differs from the package of O0000Oo0().
        // For example, com.example.host there and com.example.app in clientSettings stores
        // com.example.app; equal names add nothing.
        String realClientPackageName = this.clientSettings.getPackageName();
        if (!this.O0000Oo0().getPackageName().equals(realClientPackageName)) {
            this.signInBundle.putString("com.google.android.gms.signin.internal.realClientPackageName", this.clientSettings.getPackageName());
        }
        return this.signInBundle;
    }

    @Override
    protected String O0000o0() {
        // Same descriptor string that O000000o(IBinder) queries and SignInServiceProxy sends
        // under; the strings must stay identical.
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    protected String O0000o0O() {
        return "com.google.android.gms.signin.service.START";
    }

    public final void signInWithoutCallback() {
        this.O000000o(new com.google.android.gms.common.internal.O00000Oo.O00000o());
    }

    public SignInClientImpl(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings,
            com.google.android.gms.common.api.O00000oO connectionCallbacks,
            com.google.android.gms.common.api.O00000oo connectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, connectionFailedListener);
        SignInOptions options = clientSettings.getClientOptions();
        Integer sessionId = clientSettings.getClientSessionId();
        Bundle bundle = new Bundle();
        // The requested account is stored first and put as-is, even when null.
        bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", clientSettings.getAccount());

        // Session id and option entries are written only when present, so missing values are
        // absent from the bundle rather than stored as defaults.
        if (sessionId != null) {
            bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId);
        }

        if (options != null) {
            bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", options.isOfflineAccessRequested());
            bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", options.isIdTokenRequested());
            bundle.putString("com.google.android.gms.signin.internal.serverClientId", options.getServerClientId());
            // Prompt mode is always set to true, unlike the other flags, which come from options.
            bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
            bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", options.isForceCodeForRefreshToken());
            bundle.putString("com.google.android.gms.signin.internal.hostedDomain", options.getHostedDomain());
            bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", options.isWaitForAccessTokenRefresh());
            // putLong takes a primitive, so each version is written only when non-null. With
            // SignInOptions.DEFAULT, neither version is written.
            if (options.getAuthApiSignInModuleVersion() != null) {
                bundle.putLong("com.google.android.gms.signin.internal.authApiSignInModuleVersion", options.getAuthApiSignInModuleVersion());
            }

            if (options.getRealClientLibraryVersion() != null) {
                bundle.putLong("com.google.android.gms.signin.internal.realClientLibraryVersion", options.getRealClientLibraryVersion());
            }
        }

        this.clientTelemetryEnabled = true;
        this.clientSettings = clientSettings;
        this.signInBundle = bundle;
        this.sessionId = clientSettings.getClientSessionId();
    }

    public final void signIn(SignInCallbacks callbacks) {
        // A null callbacks fails here, before any account lookup or remote call.
        Preconditions.checkNotNull((Object) callbacks, (Object)"Expecting a valid ISignInCallbacks");

        try {
            Account account = this.clientSettings.getAccountOrDefault();
            GoogleSignInAccount signInAccount = null;
            // The placeholder name "<<default account>>" is resolved to the default account held
            // by SignInAccountStore; any other account sends a null GoogleSignInAccount.
            if ("<<default account>>".equals(account.name)) {
                signInAccount = SignInAccountStore.getInstance(this.O0000Oo0()).getDefaultSignInAccount();
            }

            com.google.android.gms.common.internal.O0000oO0 authRequest = new com.google.android.gms.common.internal.O0000oO0(account, this.sessionId, signInAccount);
            // Every request is sent with version 1.
            SignInAccountRequest request = new SignInAccountRequest(1, authRequest);
            ((SignInServiceProxy)((SignInService)this.O0000o00())).signIn(request, callbacks);
        } catch (RemoteException e) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from the service becomes the failure response that the
                // no-argument SignInResponse constructor also builds, delivered straight to
                // callbacks.
                callbacks.onSignInComplete(new SignInResponse(1, new AccountInfo(8, null, null), null));
            } catch (RemoteException callbackError) {
                // Logged as a should-not-happen error, with the original service exception
                // attached rather than the callback's.
                Log.wtf("SignInClientImpl", "ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.", e);
            }
        }

    }
}
