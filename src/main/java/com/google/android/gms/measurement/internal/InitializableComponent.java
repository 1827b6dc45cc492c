package com.google.android.gms.measurement.internal;

abstract class InitializableComponent extends O00OooOO {
    private boolean O00000Oo;

    protected void O0000oOo() {
    }

    // Returns true when the component handles its own initialization.
    protected abstract boolean shouldInitialize();

    InitializableComponent(MeasurementCore core) {
        super(core);
        core.O0000OOo();
    }

    /**
     * Guard for methods that must not run before initialization completes.
     */
    protected final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    final boolean isInitialized() {
        return this.O00000Oo;
    }

    /**
     * A second call throws. When shouldInitialize returns true, this method leaves the flag unset.
     */
    public final void initializeComponent() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (shouldInitialize()) {
        } else {
            core.O0000o0O();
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
        // The hook runs before the core is told, so the core hears of the component only after its
        // setup.
        O0000oOo();
        core.O0000o0O();
        this.O00000Oo = true;
    }
}
