package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Context of the Google Play services package, for reading its shared preferences.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context getRemoteContext(Context context) {
        try {
            // Returns null instead of throwing when Play services is not installed, so callers
            // must check.
            return context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int checkAvailability(Context context) {
        return checkAvailabilityForVersion(context, 12451000);
    }

    /**
     * 0 when Play services is installed, enabled and at least the given version (compared in
     * thousands); 1 missing, 2 too old, 3 disabled. The Google signature is not checked: the
     * certificate table's bytes are not in the tree.
     */
    public static int checkAvailabilityForVersion(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // Only thousands are compared: with a minimum of 12451000, versionCode 12451999 passes
        // (12451) and 12450999 fails (12450).
        if (info.versionCode / 1000 < minVersion / 1000) {
            return 2;
        }
        // A missing applicationInfo counts as enabled.
        return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
    }
}
