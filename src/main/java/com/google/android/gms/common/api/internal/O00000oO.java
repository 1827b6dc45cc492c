/*
 * Declares an empty public interface with no methods.
 */
package com.google.android.gms.common.api.internal;

public interface O00000oO {
}
