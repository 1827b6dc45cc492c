/*
 * Answers configuration questions for measurement code from three sources. The first is the app's
 * manifest metadata, fetched through the package manager. The second is per-package flag strings
 * supplied by the replaceable O00000o0 source, where every typed lookup falls back to the flag's
 * own value when the package is null, the string is empty or it fails to parse. The third is
 * Android system properties read by reflection. It also builds the app-config request URL and
 * lazily caches two booleans: whether the code runs in the app's main process, and the lite-mode
 * setting.
 */
package com.google.android.gms.measurement.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.FlagsProvider;
import com.prilavio.micromind.viewmodel.GaFlagsProvider;
import com.prilavio.micromind.viewmodel.PackageHelperProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public final class O0OoOo extends MeasurementServiceHolder {
    /**
     * Cached lite-mode setting, filled on the first call to O0000oOO and never re-read afterwards.
     */
    private Boolean O00000Oo_3;
    /**
     * Cached result of the main-process check, set once inside O0000o0's synchronized block.
     */
    private Boolean O00000o;
    @NonNull
    private O0OO00O O00000o0 = O00000Oo.O000000o;

    @Nullable
    private final Bundle O0000oo() {
        try {
            if (super.O00000oO().getPackageManager() == null) {
                super.O00000o().O0000oO().O000000o("Failed to load metadata: PackageManager is null");
                return null;
            }
            ApplicationInfo applicationInfo = PackageHelperProvider.getPackageHelper(super.O00000oO()).getApplicationInfo(super.O00000oO().getPackageName(), 128);
            if (applicationInfo == null) {
                super.O00000o().O0000oO().O000000o("Failed to load metadata: ApplicationInfo is null");
                return null;
            }
            return applicationInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            super.O00000o().O0000oO().O000000o("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    /**
     * The id comes from O0000o0 when that is non-empty. Otherwise, if the flag is on for the
     * package, it comes from O0000o0o and then O0000o0O; if the flag is off, it comes from
     * O0000o0O. For example, the id "abc" gives the path config/app/abc with app_instance_id,
     * platform=android and gmp_version=22048 added as query parameters.
     */
    public final String O000000o(AppMetadata metadata) {
        Uri.Builder builder = new Uri.Builder();
        String firebaseInstanceId = metadata.O0000o0();
        if (TextUtils.isEmpty(firebaseInstanceId)) {
            GaFlagsProvider.initGaFlags();
            if (super.O0000Ooo().O00000o(metadata.O0000Ooo(), O0000o.O000ooO0)) {
                firebaseInstanceId = metadata.O0000o0o();
                if (TextUtils.isEmpty(firebaseInstanceId)) {
                    firebaseInstanceId = metadata.O0000o0O();
                }
            } else {
                firebaseInstanceId = metadata.O0000o0O();
            }
        }
        Uri.Builder schemeBuilder = builder.scheme(O0000o.O00000oO.O000000o(null));
        // String.valueOf turns a null id into the text "null", so the empty-path branch is taken
        // only when the id is the empty string.
        String pathId = String.valueOf(firebaseInstanceId);
        Uri.Builder configBuilder = schemeBuilder.encodedAuthority(O0000o.O00000oo.O000000o(null)).path(pathId.length() != 0 ? "config/app/".concat(pathId) : new String("config/app/")).appendQueryParameter("app_instance_id", metadata.O0000o00()).appendQueryParameter("platform", "android");
        super.O000000o();
        configBuilder.appendQueryParameter("gmp_version", String.valueOf(22048L));
        // Uri.Builder's setters return the same builder, so building builder includes everything
        // that was added through schemeBuilder and configBuilder.
        return builder.build().toString();
    }

    @Nullable
    final Boolean O00000o(@Size(min = 1) String metadataName) {
        com.prilavio.micromind.viewmodel.Preconditions.checkNotEmpty(metadataName);
        Bundle metadataBundle = O0000oo();
        if (metadataBundle == null) {
            super.O00000o().O0000oO().O000000o("Failed to load metadata: Metadata bundle is null");
            return null;
        } else if (!metadataBundle.containsKey(metadataName)) {
            return null;
        } else {
            return Boolean.valueOf(metadataBundle.getBoolean(metadataName));
        }
    }

    @Nullable
    final List<String> O00000oO(@Size(min = 1) String name) {
        com.prilavio.micromind.viewmodel.Preconditions.checkNotEmpty(name);
        Bundle metadataBundle = O0000oo();
        Integer resourceId = null;
        if (metadataBundle == null) {
            super.O00000o().O0000oO().O000000o("Failed to load metadata: Metadata bundle is null");
        } else if (metadataBundle.containsKey(name)) {
            resourceId = Integer.valueOf(metadataBundle.getInt(name));
        }
        if (resourceId == null) {
            return null;
        }
        try {
            String[] stringArray = super.O00000oO().getResources().getStringArray(resourceId.intValue());
            if (stringArray == null) {
                return null;
            }
            return Arrays.asList(stringArray);
        } catch (Resources.NotFoundException e) {
            super.O00000o().O0000oO().O000000o("Failed to load string array from metadata: resource not found", e);
            return null;
        }
    }

    public final Boolean O0000o() {
        core.O0000o00();
        Boolean metadataBoolean = O00000o("google_analytics_adid_collection_enabled");
        // Collection stays enabled unless the manifest explicitly sets the key to false.
        return Boolean.valueOf(metadataBoolean == null || metadataBoolean.booleanValue());
    }

    /**
     * Compares the manifest's processName with the current process name. For example, "app"
     * against "app:remote" gives false. Only a null ApplicationInfo leads to the TRUE default and
     * the log message.
     */
    public final boolean O0000o0() {
        if (this.O00000o == null) {
            synchronized (this) {
                if (this.O00000o == null) {
                    ApplicationInfo applicationInfo = super.O00000oO().getApplicationInfo();
                    String myProcessName = com.google.android.gms.common.util.O00000oo.O000000o();
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        this.O00000o = Boolean.valueOf(processName != null && processName.equals(myProcessName));
                    }
                    if (this.O00000o == null) {
                        this.O00000o = Boolean.TRUE;
                        super.O00000o().O0000oO().O000000o("My process not in the list of running processes");
                    }
                }
            }
        }
        return this.O00000o.booleanValue();
    }

    public final long O0000o00() {
        super.O000000o();
        // This is the same constant that O000000o(AppMetadata) sends as gmp_version.
        return 22048L;
    }

    public final boolean O0000o0O() {
        super.O000000o();
        Boolean metadataBoolean = O00000o("firebase_analytics_collection_deactivated");
        // Returns true only when the key is present and set to true.
        return metadataBoolean != null && metadataBoolean.booleanValue();
    }

    public final Boolean O0000o0o() {
        super.O000000o();
        // Passes on the raw result of O00000o, so null means the key is unset or the metadata
        // could not be loaded.
        return O00000o("firebase_analytics_collection_enabled");
    }

    // Reads a system property through reflection, falling back to the default on any failure.
    private final String O000000o(String name, String defaultValue) {
        try {
            // invoke receives null as the target because SystemProperties.get is a static method.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, name, defaultValue);
        } catch (ClassNotFoundException e) {
            super.O00000o().O0000oO().O000000o("Could not find SystemProperties class", e);
            return defaultValue;
        } catch (NoSuchMethodException e2) {
            super.O00000o().O0000oO().O000000o("Could not find SystemProperties.get() method", e2);
            return defaultValue;
        } catch (IllegalAccessException e3) {
            super.O00000o().O0000oO().O000000o("Could not access SystemProperties.get()", e3);
            return defaultValue;
        } catch (InvocationTargetException e4) {
            super.O00000o().O0000oO().O000000o("SystemProperties.get() threw an exception", e4);
            return defaultValue;
        }
    }

    O0OoOo(MeasurementCore measurementCore) {
        super(measurementCore);
    }

    public static long O0000oOo() {
        return O0000o.O000O0Oo.O000000o(null).longValue();
    }

    public static long O0000oo0() {
        return O0000o.O00000o.O000000o(null).longValue();
    }

    /**
     * The gate flag is read with a null package, so only its fallback value decides it. When the
     * gate is off, the result is 500.
     */
    final int O000000o(@Size(min = 1) String packageName) {
        FlagsProvider.initFlags();
        return O00000o(null, O0000o.O00O0o0o) ? O00000Oo(packageName, O0000o.O000O0oO) : 500;
    }

    @WorkerThread
    public final long O000000o(String packageName, @NonNull O00Oo0oO<Long> cachedFlag) {
        if (packageName != null) {
            String value = this.O00000o0.O000000o(packageName, cachedFlag.O000000o());
            if (!TextUtils.isEmpty(value)) {
                try {
                    return cachedFlag.O000000o(Long.valueOf(Long.parseLong(value))).longValue();
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return cachedFlag.O000000o(null).longValue();
    }

    final void O000000o(@NonNull O0OO00O stringTransformer) {
        this.O00000o0 = stringTransformer;
    }

    public final boolean O000000o(O00Oo0oO<Boolean> cachedFlag) {
        // Passing a null package skips the source, so the result is always the flag's fallback
        // value.
        return O00000o(null, cachedFlag);
    }

    @WorkerThread
    public final int O00000Oo(@Size(min = 1) String packageName) {
        return O00000Oo(packageName, O0000o.O0000o0O);
    }

    @WorkerThread
    public final int O00000Oo(String packageName, @NonNull O00Oo0oO<Integer> cachedFlag) {
        if (packageName != null) {
            String value = this.O00000o0.O000000o(packageName, cachedFlag.O000000o());
            if (!TextUtils.isEmpty(value)) {
                try {
                    return cachedFlag.O000000o(Integer.valueOf(Integer.parseInt(value))).intValue();
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return cachedFlag.O000000o(null).intValue();
    }

    @WorkerThread
    public final boolean O00000o(String packageName, @NonNull O00Oo0oO<Boolean> cachedFlag) {
        if (packageName != null) {
            String value = this.O00000o0.O000000o(packageName, cachedFlag.O000000o());
            if (!TextUtils.isEmpty(value)) {
                return cachedFlag.O000000o(Boolean.valueOf(Boolean.parseBoolean(value))).booleanValue();
            }
        }
        return cachedFlag.O000000o(null).booleanValue();
    }

    @WorkerThread
    public final double O00000o0(String packageName, @NonNull O00Oo0oO<Double> cachedFlag) {
        if (packageName != null) {
            String value = this.O00000o0.O000000o(packageName, cachedFlag.O000000o());
            if (!TextUtils.isEmpty(value)) {
                try {
                    return cachedFlag.O000000o(Double.valueOf(Double.parseDouble(value))).doubleValue();
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return cachedFlag.O000000o(null).doubleValue();
    }

    final int O00000o0(@Size(min = 1) String packageName) {
        FlagsProvider.initFlags();
        // Follows the same gate as O000000o(String), but falls back to 25 when the gate is off.
        return O00000o(null, O0000o.O00O0o0o) ? O00000Oo(packageName, O0000o.O000O0o) : 25;
    }

    public final boolean O00000oO(String packageName, O00Oo0oO<Boolean> flag) {
        return O00000o(packageName, flag);
    }

    public final boolean O00000oo(String packageName) {
        // Only the exact string "1" counts as enabled. Both "true" and a null value give false.
        return "1".equals(this.O00000o0.O000000o(packageName, "gaia_collection_enabled"));
    }

    public final boolean O0000O0o(String packageName) {
        return "1".equals(this.O00000o0.O000000o(packageName, "measurement.event_sampling_enabled"));
    }

    @WorkerThread
    final boolean O0000OOo(String packageName) {
        return O00000o(packageName, O0000o.O000OO00);
    }

    @WorkerThread
    final String O0000Oo0(String packageName) {
        O00Oo0oO<String> cachedFlag = O0000o.O000OO0o;
        // Unlike the other lookups, this passes the raw string straight to the flag, including an
        // empty string, and passes null only when the package is null.
        return cachedFlag.O000000o(packageName == null ? null : this.O00000o0.O000000o(packageName, cachedFlag.O000000o()));
    }

    public final String O0000oO() {
        // Returns the property's value, or the empty default when it is unset or cannot be read.
        return O000000o("debug.deferred.deeplink", "");
    }

    public final String O0000oO0() {
        return O000000o("debug.firebase.analytics.app", "");
    }

    @WorkerThread
    final boolean O0000oOO() {
        if (this.O00000Oo_3 == null) {
            this.O00000Oo_3 = O00000o("app_measurement_lite");
            if (this.O00000Oo_3 == null) {
                this.O00000Oo_3 = Boolean.FALSE;
            }
        }
        if (this.O00000Oo_3.booleanValue() || !core.O000O0o0()) {
            return true;
        }
        return false;
    }
}
