/*
 * Declares no members; O00Oo0oO's constructor accepts one and never reads it.
 */
package com.google.android.gms.measurement.internal;

final class O00Oo0o {
}
