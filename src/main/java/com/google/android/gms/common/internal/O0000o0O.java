/*
 * Marker binder interface with no methods; O0000o0 implements it.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface O0000o0O extends IInterface {
}
