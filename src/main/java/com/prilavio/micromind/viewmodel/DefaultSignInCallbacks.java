/*
 * Concrete callback stub that keeps the empty onSignInComplete it inherits.
 */
package com.prilavio.micromind.viewmodel;

public class DefaultSignInCallbacks extends SignInCallbacksStub {
}
