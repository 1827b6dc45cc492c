/*
 * Marker type joining the sign-in client to the client interface the API factories return.
 */
package com.prilavio.micromind.viewmodel;

public interface SignInClient extends com.google.android.gms.common.api.O000000o.O00000oo {
}
