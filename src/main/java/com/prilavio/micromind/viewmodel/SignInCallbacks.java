/*
 * Binder-backed interface that receives the sign-in service's result as a SignInResponse.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onSignInComplete(SignInResponse signInResponse);
}
