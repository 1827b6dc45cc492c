/*
 * Holds a boolean referrer logging flag read through a config source. The flag is set up in the
 * static initializer from one package-scoped FlagSource, and its value is unboxed on each call.
 */
package com.prilavio.micromind.viewmodel;

public final class ReferrerLoggingFlags implements ExtraFlags {
    private static final ConfigFlag<Boolean> referrerLoggingFlag;

    static {
        FlagSource config = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
        referrerLoggingFlag = ConfigFlag.ofBoolean(config, "measurement.referrer.enable_logging_install_referrer_cmp_from_apk", false);
        ConfigFlag.ofLong(config, "measurement.id.referrer.enable_logging_install_referrer_cmp_from_apk", 0L);
    }

    public final boolean isReferrerLoggingEnabled() {
        // Unboxing throws NullPointerException if getValue returns null.
        return referrerLoggingFlag.getValue().booleanValue();
    }
}
