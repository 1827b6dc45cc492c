/*
 * Runnable that makes a fixed series of calls on the bridge's O000000o object and ends by passing
 * the captured property to that object's O00000o0 method.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.Checks;

final class O00o0O implements Runnable {
    private final O00oo000 O00000oO;
    private final O0O0o0O O00000o;

    O00o0O(O00oo000 bridge, O0O0o0O property) {
        this.O00000oO = bridge;
        this.O00000o = property;
    }

    @Override
    public final void run() {
        this.O00000oO.O000000o.O0000oOO();
        O0O0O0o processor = this.O00000oO.O000000o;
        O0O0o0O property = this.O00000o;
        processor.O00000Oo().O0000O0o();
        processor.O0000oO0();
        // Before the handoff, the property's O00000o string goes through Checks.checkNotEmpty,
        // after O0000O0o on O00000Oo() and after O0000oO0.
        Checks.checkNotEmpty(property.O00000o);
        processor.O00000o0(property);
    }
}
