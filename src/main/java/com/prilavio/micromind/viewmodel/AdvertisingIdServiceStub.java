/*
 * Turns a raw IBinder into an AdvertisingIdService. A null binder gives null. An in-process object
 * registered under the descriptor is returned directly, and any other binder is wrapped in a proxy
 * that marshals each call.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BinderBase implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            return (AdvertisingIdService) (localInterface instanceof AdvertisingIdService ? localInterface : new AdvertisingIdServiceProxy(binder));
        }
    }

}
