/*
 * Holds the GA app-id flag. isEnabled is a constant true and reads no setting.
 */
package com.prilavio.micromind.viewmodel;

public final class GaFlagsImpl
implements GaFlagSet {
    /**
     * It defaults to false, so GA app-id stays off unless a setting enables it.
     */
    private static final ConfigFlag<Boolean> gaAppIdFlag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.ga.ga_app_id", false);

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isGaAppIdEnabled() {
        return gaAppIdFlag.getValue();
    }
}
