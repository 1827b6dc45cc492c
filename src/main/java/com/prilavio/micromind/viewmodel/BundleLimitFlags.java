/*
 * Reads a per-iteration bundle cap from a config flag and returns it as a primitive long. The flag
 * is created once in the static initializer against a single package-scoped FlagSource.
 */
package com.prilavio.micromind.viewmodel;

public final class BundleLimitFlags implements BundleLimitFlagsSource {
    private static final ConfigFlag<Long> maxBundlesPerIteration;

    static {
        FlagSource config = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
        ConfigFlag.ofLong(config, "measurement.id.max_bundles_per_iteration", 0L);
        maxBundlesPerIteration = ConfigFlag.ofLong(config, "measurement.max_bundles_per_iteration", 1L);
    }

    public final boolean isBundleLimitEnabled() {
        return true;
    }

    public final long getMaxBundlesPerIteration() {
        // getValue is called on every invocation rather than stored in a field, and a null result
        // would throw NullPointerException on unboxing.
        return maxBundlesPerIteration.getValue().longValue();
    }
}
