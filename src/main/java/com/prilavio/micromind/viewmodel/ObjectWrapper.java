/*
 * Binder interface for wrapped objects. Its stub registers itself under the descriptor, so
 * asInterface returns the local object when caller and stub share a process. Any other binder is
 * wrapped in ObjectWrapperProxy, which declares no calls and only exposes the remote binder.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    class ObjectWrapperStub extends StubBase implements ObjectWrapper {
        public ObjectWrapperStub() {
            // StubBase calls attachInterface with this descriptor, which lets queryLocalInterface
            // find this object in the same process.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor passed here must match the one the stub attaches; otherwise even
            // local objects would be wrapped in a proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }

        public static final class ObjectWrapperProxy extends RemoteServiceBase implements ObjectWrapper {
            ObjectWrapperProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
