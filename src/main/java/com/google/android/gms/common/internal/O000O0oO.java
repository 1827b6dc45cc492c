/*
 * Binder interface with two remote calls, one returning an ObjectWrapper and one an int.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.ObjectWrapper;

public interface O000O0oO extends IInterface {
    ObjectWrapper O00000Oo() throws RemoteException;
    int O00000o0() throws RemoteException;
}
