/*
 * Declares no members; CallbackTask's constructor accepts an instance as its last argument.
 */
package com.google.android.gms.measurement.internal;

final class EmptyHolder {
}
