package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Context of the Google Play services package, for reading its shared preferences.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context getRemoteContext(Context context) {
        try {
            return context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
