/*
 * Static facade over one ReportingFlags object. The instance is built at class load and wrapped
 * through InstanceSupplier and FlagSuppliers.wrap. Each of the three queries fetches the object
 * through get(), casts it back to ReportingFlags and forwards to the method of the same name.
 */
package com.prilavio.micromind.viewmodel;

public final class ReportingFlagsHolder implements FlagSupplier {
    private static ReportingFlagsHolder instance = new ReportingFlagsHolder();
    private final FlagSupplier<ReportingFlagsSource> provider;

    public ReportingFlagsHolder() {
        ReportingFlags flags = new ReportingFlags();
        InstanceSupplier wrapper = new InstanceSupplier(flags);
        this.provider = FlagSuppliers.wrap(wrapper);
    }

    public static boolean isReportingFlagEnabled() {
        return ((ReportingFlags) instance.get()).isReportingFlagEnabled();
    }

    public static boolean isReportingFlagOn() {
        return ((ReportingFlags) instance.get()).isReportingFlagOn();
    }

    public static boolean isReportingFlagActive() {
        return ((ReportingFlags) instance.get()).isReportingFlagActive();
    }

    @Override
    public final Object get() {
        // The result is narrowed to ReportingFlagsSource and then returned as Object, so callers
        // must cast again.
        return (ReportingFlagsSource) this.provider.get();
    }
}
