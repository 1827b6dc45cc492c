/*
 * Supplies a value of type V; O00Oo0oO calls it to load its value.
 */
package com.google.android.gms.measurement.internal;

interface O00Oo0o0<V> {
    V O000000o();
}
