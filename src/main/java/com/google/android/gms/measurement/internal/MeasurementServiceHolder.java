/*
 * Base for measurement components. It holds one non-null MeasurementCore and resolves every
 * accessor by delegating to it, so subclasses reach the context, clock, logger, task runner and
 * other shared objects through the core.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.prilavio.micromind.viewmodel.Checks;

class MeasurementServiceHolder implements MeasurementServices {
    protected final MeasurementCore core;

    MeasurementServiceHolder(MeasurementCore measurementCore) {
        // Fails at construction on a null core, since every accessor below dereferences it.
        Checks.checkNotNull(measurementCore);
        this.core = measurementCore;
    }

    @Override
    public ThreadUtils getComponentRegistry() {
        return this.core.getComponentRegistry();
    }

    @Override
    public MeasurementTaskExecutor getTaskRunner() {
        return this.core.getTaskRunner();
    }

    @Override
    public AppLogger getLogger() {
        return this.core.getLogger();
    }

    @Override
    public com.google.android.gms.common.util.Clock getClock() {
        return this.core.getClock();
    }

    @Override
    public Context getContext() {
        return this.core.getContext();
    }

    /**
     * Both thread checks go to the task runner, which throws IllegalStateException unless the
     * caller is its network thread (O00000oo) or its worker thread (assertWorkerThread).
     */
    public void O00000oo() {
        this.core.getTaskRunner().O00000oo();
    }

    public void assertWorkerThread() {
        this.core.getTaskRunner().assertWorkerThread();
    }

    public O0000Oo0 O0000OOo() {
        return this.core.O000O0oo();
    }

    public O0O0o00 O0000Oo() {
        return this.core.O0000ooo();
    }

    public O00OoOO0 O0000Oo0() {
        return this.core.O00oOooO();
    }

    public O00OooO O0000OoO() {
        return this.core.O0000oO();
    }

    public O0OoOo O0000Ooo() {
        return this.core.O0000oO0();
    }
}
