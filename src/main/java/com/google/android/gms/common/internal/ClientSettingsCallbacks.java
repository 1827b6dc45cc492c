/*
 * Marker interface with no methods; BaseGmsClient implements it.
 */
package com.google.android.gms.common.internal;

public interface ClientSettingsCallbacks {
}
