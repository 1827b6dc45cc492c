/*
 * Wraps one boolean config flag, created once at class load against the shared package-scoped
 * FlagSource, and returns its current value unboxed on each call.
 */
package com.prilavio.micromind.viewmodel;

public final class InternalEventParamsFlags implements InternalEventParamsFlagsSource {

    private static final ConfigFlag<Boolean> internalEventParamsLimitFlag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.validation.internal_limits_internal_event_params", false);

    public final boolean isInternalEventParamsLimited() {
        return internalEventParamsLimitFlag.getValue().booleanValue();
    }
}
