/*
 * Binder interface with no methods of its own; DynamiteLoaderProxy implements it.
 */
package com.google.android.gms.dynamite;

import android.os.IInterface;

public interface IDynamiteLoader extends IInterface {
}
