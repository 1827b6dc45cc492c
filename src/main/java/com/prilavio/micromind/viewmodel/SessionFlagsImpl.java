/*
 * Reads three client-session settings from the measurement package's flag source, each built once
 * as a static ConfigFlag. Each getter returns its flag's getValue(), and isEnabled is a constant
 * true.
 */
package com.prilavio.micromind.viewmodel;

public final class SessionFlagsImpl
implements SessionFlags {
    private static final ConfigFlag<Boolean> checkOnResetAndEnableFlag;
    private static final ConfigFlag<Boolean> checkOnStartupFlag;
    private static final ConfigFlag<Boolean> startSessionBeforeViewScreenFlag;

    static {
        // One shared source, so all three flags resolve their settings against the same package.
        FlagSource settings = new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement"));
        // Only this flag defaults to false; the check on reset and enable stays off unless a
        // setting turns it on.
        checkOnResetAndEnableFlag = ConfigFlag.ofBoolean(settings, "measurement.client.sessions.check_on_reset_and_enable", false);
        // This flag and the next default to true, so both session behaviours are on unless a
        // setting turns them off.
        checkOnStartupFlag = ConfigFlag.ofBoolean(settings, "measurement.client.sessions.check_on_startup", true);
        startSessionBeforeViewScreenFlag = ConfigFlag.ofBoolean(settings, "measurement.client.sessions.start_session_before_view_screen", true);
    }

    public final boolean checkOnResetAndEnable() {
        return checkOnResetAndEnableFlag.getValue();
    }

    public final boolean checkOnStartup() {
        return checkOnStartupFlag.getValue();
    }

    /**
     * Fixed true, not read from any setting.
     */
    public final boolean isEnabled() {
        return true;
    }

    public final boolean startSessionBeforeViewScreen() {
        return startSessionBeforeViewScreenFlag.getValue();
    }
}
