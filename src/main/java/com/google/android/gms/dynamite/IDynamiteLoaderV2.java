/*
 * Binder interface with no methods of its own; DynamiteLoaderV2Proxy implements it.
 */
package com.google.android.gms.dynamite;

import android.os.IInterface;

public interface IDynamiteLoaderV2 extends IInterface {
}
