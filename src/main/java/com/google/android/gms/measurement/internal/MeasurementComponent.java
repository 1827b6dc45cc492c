package com.google.android.gms.measurement.internal;

/**
 * Component with a one-time initialization flag. Public entry points check it with assertInitialized.
 */
abstract class MeasurementComponent extends MeasurementServiceHolder {
    private boolean O00000Oo;

    /**
     * When this returns true, initialize does not mark the component initialized.
     */
    protected abstract boolean isDisabled();

    MeasurementComponent(MeasurementCore measurementCore) {
        super(measurementCore);
        // Every component adds to the pending count at construction. The init count rises only
        // when initialization sets the flag.
        this.core.incrementPendingCount();
    }

    protected final void assertInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    protected void O0000o00() {
    }

    /**
     * A second call after success throws. If isDisabled returns true, the flag stays false and the
     * call can repeat.
     */
    public final void initialize() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!isDisabled()) {
            // The count and the flag move together, and a second call throws, so this adds at most
            // once per component.
            this.core.incrementInitCount();
            this.O00000Oo = true;
        }
    }

    /**
     * Runs the O0000o00 hook before notifying the core, then sets the flag. It throws on a second
     * call.
     */
    public final void completeInitialization() {
        if (this.O00000Oo) {
            throw new IllegalStateException("Can't initialize twice");
        }
        O0000o00();
        // If the hook throws, neither the count nor the flag changes, so the call can be made
        // again.
        this.core.incrementInitCount();
        this.O00000Oo = true;
    }

    final boolean isInitialized() {
        return this.O00000Oo;
    }
}
