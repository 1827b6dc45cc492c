package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.prilavio.micromind.viewmodel.Checks;

/**
 * Base component that delegates every accessor to the core it wraps. The core may not be null.
 */
class O00o0oO0 implements O00o0oOO {
    protected final O00o0O0 O000000o_4;

    O00o0oO0(O00o0O0 measurementCore) {
        Checks.checkNotNull(measurementCore);
        this.O000000o_4 = measurementCore;
    }

    @Override
    public O0O0ooo O000000o() {
        return this.O000000o_4.O000000o();
    }

    @Override
    public O00o00o0 O00000Oo() {
        return this.O000000o_4.O00000Oo();
    }

    @Override
    public O00OoOo0 O00000o() {
        return this.O000000o_4.O00000o();
    }

    @Override
    public com.google.android.gms.common.util.O000000o O00000o0() {
        return this.O000000o_4.O00000o0();
    }

    @Override
    public Context O00000oO() {
        return this.O000000o_4.O00000oO();
    }

    /**
     * Throws unless called on the network thread.
     */
    public void O00000oo() {
        this.O000000o_4.O00000Oo().O00000oo();
    }

    /**
     * Throws unless called on the worker thread.
     */
    public void O0000O0o() {
        this.O000000o_4.O00000Oo().O0000O0o();
    }

    public O0000Oo0 O0000OOo() {
        return this.O000000o_4.O000O0oo();
    }

    public O0O0o00 O0000Oo() {
        return this.O000000o_4.O0000ooo();
    }

    public O00OoOO0 O0000Oo0() {
        return this.O000000o_4.O00oOooO();
    }

    public O00OooO O0000OoO() {
        return this.O000000o_4.O0000oO();
    }

    public O0OoOo O0000Ooo() {
        return this.O000000o_4.O0000oO0();
    }
}
