/*
 * Static access to the experiment reporting flag. One ExperimentReportingFlags object is created
 * at class load, wrapped by InstanceSupplier and FlagSuppliers.wrap, and cast back on each call.
 */
package com.prilavio.micromind.viewmodel;

public final class ExperimentReportingFlagsHolder implements FlagSupplier {
    private static ExperimentReportingFlagsHolder instance = new ExperimentReportingFlagsHolder();
    private final FlagSupplier<ExperimentReportingFlagsSource> provider;

    public ExperimentReportingFlagsHolder() {
        ExperimentReportingFlags flags = new ExperimentReportingFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isExperimentReportingEnabled() {
        // Forwards to isExperimentReportingOn, whose name differs from this method's.
        return ((ExperimentReportingFlags) instance.get()).isExperimentReportingOn();
    }

    @Override
    public final Object get() {
        return (ExperimentReportingFlagsSource) this.provider.get();
    }
}
