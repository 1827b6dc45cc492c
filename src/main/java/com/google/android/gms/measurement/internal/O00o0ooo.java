package com.google.android.gms.measurement.internal;

/**
 * Listener for measurement events, registered through O00oOOOo.
 */
public interface O00o0ooo {
}
