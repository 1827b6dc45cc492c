/*
 * Turns incoming binder transactions under the ISignInCallbacks descriptor into calls on this
 * object. dispatchTransact reads the typed arguments for each known code. Only code 8 reaches
 * onSignInComplete, which does nothing unless a subclass overrides it. Every handled code gets a
 * no-exception reply.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends StubBase implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected boolean dispatchTransact(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            // Codes 3, 4, 6 and 7 only consume their typed arguments from the parcel before the
            // shared reply.
            case 3: {
                ParcelWriter.readTypedObject(parcel, AccountInfo.CREATOR);
                ParcelWriter.readTypedObject(parcel, SignInResult.CREATOR);
                // The cast requires this object to be a DefaultSignInCallbacks; any other subclass
                // gets a ClassCastException for codes 3, 4, 6 and 7.
                DefaultSignInCallbacks callbacks = (DefaultSignInCallbacks) this;
                break;
            }
            case 4:
            case 6: {
                ParcelWriter.readTypedObject(parcel, Status.CREATOR);
                DefaultSignInCallbacks callbacks = (DefaultSignInCallbacks) this;
                break;
            }
            case 7: {
                ParcelWriter.readTypedObject(parcel, Status.CREATOR);
                ParcelWriter.readTypedObject(parcel, GoogleSignInAccount.CREATOR);
                DefaultSignInCallbacks callbacks = (DefaultSignInCallbacks) this;
                break;
            }
            case 8:
                // The parcel's SignInResponse goes to onSignInComplete, which is empty here and in
                // DefaultSignInCallbacks.
                this.onSignInComplete(ParcelWriter.readTypedObject(parcel, SignInResponse.CREATOR));
                break;
            default:
                // Unknown codes return false with no reply written.
                return false;
        }

        // Each handled code ends here: the no-exception marker is written and true is returned.
        reply.writeNoException();
        return true;
    }

    public void onSignInComplete(SignInResponse signInResponse) {

    }
}
