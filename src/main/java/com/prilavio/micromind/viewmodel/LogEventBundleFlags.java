/*
 * Wraps one boolean config flag, created once at class load from the shared package-scoped
 * FlagSource, and returns its value unboxed.
 */
package com.prilavio.micromind.viewmodel;

public final class LogEventBundleFlags implements LogEventBundleFlagsSource {

    private static final ConfigFlag<Boolean> logEventAndBundleV2Flag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.collection.log_event_and_bundle_v2", true);

    public final boolean isLogEventAndBundleV2Enabled() {
        return logEventAndBundleV2Flag.getValue().booleanValue();
    }
}
