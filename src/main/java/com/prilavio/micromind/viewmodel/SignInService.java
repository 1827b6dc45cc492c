/*
 * Binder interface type for the sign-in service, implemented remotely by SignInServiceProxy.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IInterface;

public interface SignInService extends IInterface {
}
