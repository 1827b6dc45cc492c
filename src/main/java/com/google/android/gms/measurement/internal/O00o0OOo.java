/*
 * Callable that calls O0000oOO on the bridge's O000000o and returns what O0000Ooo().O00000Oo gives
 * for the property's O00000o string and the two captured strings.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class O00o0OOo implements Callable {
    private final O00oo000 O0000O0o;
    private final O0O0o0O O00000o;
    private final String O00000oO;
    private final String O00000oo;

    O00o0OOo(O00oo000 bridge, O0O0o0O property, String second, String third) {
        this.O0000O0o = bridge;
        this.O00000o = property;
        this.O00000oO = second;
        this.O00000oo = third;
    }

    @Override
    public final Object call() {
        this.O0000O0o.O000000o.O0000oOO();
        // Argument order is the same as in O00o0OO, but this calls the O00000Oo method of
        // O0000Ooo().
        return this.O0000O0o.O000000o.O0000Ooo().O00000Oo(this.O00000o.O00000o, this.O00000oO, this.O00000oo);
    }
}
