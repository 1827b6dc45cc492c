/*
 * Marker binder interface for the advertising-ID service; it declares no methods of its own.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
}
