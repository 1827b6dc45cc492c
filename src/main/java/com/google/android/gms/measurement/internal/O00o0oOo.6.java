package com.google.android.gms.measurement.internal;

/**
 * Component with a one-time initialization flag. Public entry points check it with O0000o0.
 */
abstract class O00o0oOo extends O00o0oO0 {
    private boolean O00000Oo;

    /**
     * When this returns true, O0000o0O does not mark the component initialized.
     */
    protected abstract boolean O0000o();

    O00o0oOo(O00o0O0 measurementCore) {
        super(measurementCore);
        this.O000000o_4.O0000O0o();
    }

    protected final void O0000o0() {
        if (!O0000oO0()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    protected void O0000o00() {
    }

    /**
     * A second call after success throws. If O0000o returns true, the flag stays false and the
     * call can repeat.
     */
    public final void O0000o0O() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!O0000o()) {
            this.O000000o_4.O0000o0O();
            this.O00000Oo = true;
        }
    }

    /**
     * Runs the O0000o00 hook before notifying the core, then sets the flag. It throws on a second
     * call.
     */
    public final void O0000o0o() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        }
        O0000o00();
        this.O000000o_4.O0000o0O();
        this.O00000Oo = true;
    }

    final boolean O0000oO0() {
        return this.O00000Oo;
    }
}
