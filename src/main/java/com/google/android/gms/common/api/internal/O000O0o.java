/*
 * Declares an empty public interface extending com.google.android.gms.common.api.O00000oO.
 */
package com.google.android.gms.common.api.internal;

public interface O000O0o extends com.google.android.gms.common.api.O00000oO {
}
