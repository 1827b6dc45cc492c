package com.google.android.gms.measurement.internal;

abstract class O00O0o00 extends O00OooOO {
    private boolean O00000Oo;

    protected void O0000oOo() {
    }

    // Returns true when the component handles its own initialization.
    protected abstract boolean O00oOooO();

    O00O0o00(O00o0O0 core) {
        super(core);
        O000000o_4.O0000OOo();
    }

    /**
     * Guard for methods that must not run before initialization completes.
     */
    protected final void O0000oo() {
        if (!O0000oo0()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    final boolean O0000oo0() {
        return this.O00000Oo;
    }

    /**
     * A second call throws. When O00oOooO returns true, this method leaves the flag unset.
     */
    public final void O0000ooO() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (O00oOooO()) {
        } else {
            O000000o_4.O0000o0O();
            this.O00000Oo = true;
        }
    }

    /**
     * Unlike the method above, this always runs the hook and then marks the component initialized.
     */
    public final void O0000ooo() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        }
        O0000oOo();
        O000000o_4.O0000o0O();
        this.O00000Oo = true;
    }
}
