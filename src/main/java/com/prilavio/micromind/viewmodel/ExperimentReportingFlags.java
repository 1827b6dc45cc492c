/*
 * Wraps one boolean config flag, created once at class load from the shared package-scoped
 * FlagSource, and returns its value unboxed.
 */
package com.prilavio.micromind.viewmodel;

public final class ExperimentReportingFlags implements ExperimentReportingFlagsSource {

    private static final ConfigFlag<Boolean> experimentReportingFlag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.experiment.enable_experiment_reporting", true);

    public final boolean isExperimentReportingOn() {
        return experimentReportingFlag.getValue().booleanValue();
    }
}
