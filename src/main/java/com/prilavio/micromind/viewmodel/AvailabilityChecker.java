/*
 * Reports the availability status of the com.google.android.gms package for a context and turns a
 * status into an intent that can resolve it. resolveErrorCode takes the raw status from
 * ContextHelper. For status 1 it also checks pending installer sessions and the installed package,
 * and in some of those cases it reports 18 instead. getErrorResolutionIntent maps a status to an
 * intent built by the gms common internal helpers, and getErrorResolutionPendingIntent wraps that
 * intent so it can be launched later.
 */
package com.prilavio.micromind.viewmodel;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

public class AvailabilityChecker {
    /**
     * Created eagerly when the class loads. The constructor is package-private, so code in this
     * package can still create further instances.
     */
    private static final AvailabilityChecker instance = new AvailabilityChecker();

    public static AvailabilityChecker getInstance() { return instance; }

    AvailabilityChecker() { }

    public int getServicesAvailability(Context context) {
        return ContextHelper.checkAvailability(context);
    }

    /**
     * The labeled blocks decide the result: breaking out of checked keeps updating true and
     * returns 18, while reaching the assignment below returns the raw status. A raw 18 comes back
     * as 18, and any status other than 1 or 18 is returned unchanged.
     */
    public int resolveErrorCode(final Context context, final int n) {
        int status = ContextHelper.checkAvailabilityForVersion(context, n);
        boolean updating = true;
        checked: {
            if (status != 18) {
                if (status == 1) {
                    // Status 1 becomes 18 while a Play services install session is pending
                    // or the package is still present and enabled.
                    sessions: {
                        final List<PackageInstaller.SessionInfo> allSessions;
                        // If the session list cannot be read, the check stops here and the raw
                        // status 1 is returned.
                        try {
                            allSessions = context.getPackageManager().getPackageInstaller()
                                    .getAllSessions();
                        } catch (Exception ex) {
                            break sessions;
                        }
                        // A single install session for the package is enough to report 18, without
                        // checking whether the package is installed.
                        for (PackageInstaller.SessionInfo info : allSessions) {
                            if ("com.google.android.gms".equals(info.getAppPackageName())) {
                                break checked;
                            }
                        }
                        final PackageManager packageManager = context
                                .getPackageManager();
                        // The result follows the enabled flag: installed and enabled gives 18,
                        // installed but disabled gives 1. A missing package falls through and
                        // gives 1.
                        try {
                            updating = packageManager.getApplicationInfo(
                                    "com.google.android.gms",
                                    8192).enabled;
                            break checked;
                        } catch (PackageManager.NameNotFoundException ex) {
                        }
                    }
                }
                updating = false;
            }
        }
        if (updating) {
            return 18;
        }
        return status;
    }

    @Nullable
    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode, @Nullable String source) {
        // Returns null whenever the code has no intent, for example code 0.
        Intent intent = this.getErrorResolutionIntent(context, errorCode, source);
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras.
        return intent == null ? null : PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    public Intent getErrorResolutionIntent(Context context, int errorCode, @Nullable String source) {
        switch (errorCode) {
            case 1:
            case 2:
                // When the context passes this check, an intent without the tag below is returned
                // and the tag is never built.
                if (context != null && com.google.android.gms.common.util.O00000o.O00000Oo(context)) {
                    return com.google.android.gms.common.internal.O000O0o0.O000000o();
                }
                // The tag is PathBuilder's output followed by source, package name and the app's
                // versionCode, joined by dashes. The dashes are added even when a part is missing,
                // so a null context with an empty source ends the tag in two dashes.
                StringBuilder builder = PathBuilder.joinToBuilder("gcore_", 12451000, "-");
                if (!TextUtils.isEmpty(source)) {
                    builder.append(source);
                }
                builder.append("-");
                if (context != null) {
                    builder.append(context.getPackageName());
                }
                builder.append("-");
                if (context != null) {
                    try {
                        // An unknown package leaves the version part empty instead of failing the
                        // call.
                        builder.append(PackageHelperProvider.getPackageHelper(context)
                                .getPackageInfo2(context.getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException ex) {
                    }
                }
                return com.google.android.gms.common.internal.O000O0o0.O000000o("com.google.android.gms", builder.toString());
            case 3:
                return com.google.android.gms.common.internal.O000O0o0.O000000o("com.google.android.gms");
            default:
                return null;
        }
    }

    /**
     * Passes the same fixed value 12451000 that starts the tag in getErrorResolutionIntent.
     */
    public int checkGooglePlayServices(Context context) {
        return resolveErrorCode(context, 12451000);
    }

}
