/*
 * Marker binder interface for the certificates API, with no methods.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface O000OO0o extends IInterface {
}
