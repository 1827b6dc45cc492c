/*
 * Reads two values from the app's own manifest metadata, "com.google.app.id" and
 * "com.google.android.gms.version", and caches them in static fields. Either public getter first
 * runs the one-time load under a shared lock, so whichever is called first fills both values.
 * Later calls return the cached values without touching the package manager.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.prilavio.micromind.viewmodel.PackageHelper;
import com.prilavio.micromind.viewmodel.PackageHelperProvider;

public final class O000OOo0 {
    // set once the manifest metadata has been read
    private static boolean O00000Oo = false;
    // value of "com.google.app.id"
    private static String O00000o0;
    // value of "com.google.android.gms.version"
    private static int O00000o;
    // lock guarding the one-time read
    private static Object O000000o = new Object();

    public static String O000000o(Context context) {
        O00000o0(context);
        return O00000o0;
    }

    public static int O00000Oo(Context context) {
        O00000o0(context);
        return O00000o;
    }

    private static void O00000o0(Context context) {
        // The lock stops two threads from both running the load.
        synchronized (O000000o) {
            if (O00000Oo) {
                return;
            }
            // The flag is set before the read, so a failed or empty read is never retried and both
            // values keep their defaults of null and 0.
            O00000Oo = true;
            String packageName = context.getPackageName();
            PackageHelper packageHelper = PackageHelperProvider.getPackageHelper(context);
            try {
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled
                // in.
                ApplicationInfo applicationInfo = packageHelper.getApplicationInfo2(packageName, 128);
                Bundle bundle = applicationInfo.metaData;
                if (bundle == null) {
                    // No metadata at all leaves the app id null and the version 0.
                    return;
                }
                O00000o0 = bundle.getString("com.google.app.id");
                // Bundle.getInt gives 0 when the key is absent.
                O00000o = bundle.getInt("com.google.android.gms.version");
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("MetadataValueReader", "This should never happen.", e);
            }
            return;
        }
    }
}
