/*
 * Callable that calls O0000oOO on the bridge's O000000o and returns the result of
 * O0000Ooo().O000000o for the property's O00000o string alone.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class O00o0o0 implements Callable {
    private final O00oo000 O00000oO;
    private final O0O0o0O O00000o;

    O00o0o0(O00oo000 bridge, O0O0o0O property) {
        this.O00000oO = bridge;
        this.O00000o = property;
    }

    @Override
    public final Object call() {
        this.O00000oO.O000000o.O0000oOO();
        // This uses the one-argument method, while O00o0OO also passes two strings.
        return this.O00000oO.O000000o.O0000Ooo().O000000o(this.O00000o.O00000o);
    }
}
