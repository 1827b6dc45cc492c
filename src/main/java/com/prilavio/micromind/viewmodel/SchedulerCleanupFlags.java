/*
 * Wraps one boolean config flag, created once at class load against the shared package-scoped
 * FlagSource, and returns its current value unboxed.
 */
package com.prilavio.micromind.viewmodel;

public final class SchedulerCleanupFlags implements SchedulerFlagsSource {

    private static final ConfigFlag<Boolean> schedulerCleanupOnExitFlag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.scheduler.task_thread.cleanup_on_exit", false);

    public final boolean isSchedulerCleanupOnExit() {
        return schedulerCleanupOnExitFlag.getValue().booleanValue();
    }
}
