/*
 * Package-private interface that declares no members.
 */
package com.google.android.gms.measurement.internal;

interface ServiceMarker {
}
