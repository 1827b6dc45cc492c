package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.prilavio.micromind.viewmodel.AppResetFlags;
import com.prilavio.micromind.viewmodel.EventBundle;
import com.prilavio.micromind.viewmodel.EventParam;
import com.prilavio.micromind.viewmodel.EventProto;
import com.prilavio.micromind.viewmodel.GaFlagsProvider;
import com.prilavio.micromind.viewmodel.PackageHelperProvider;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.RemoteConfig;
import com.prilavio.micromind.viewmodel.UserPropertyLogFlags;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class O0O0O0o implements O00o0oOO {
    private static volatile O0O0O0o O0000ooO;
    O00Ooo0o O00000o;
    O00000o O00000o0;
    O0O00Oo O00000oO;
    O0O0o0o O00000oo;
    O00oOOo O0000OOo;
    private long O0000Ooo;
    int O0000o0;
    int O0000o0O;
    private boolean O0000o0o;
    private FileLock O0000oO;
    private boolean O0000oO0;
    private List<Long> O0000oOo;
    private List<Long> O0000oo0;
    boolean O0000Oo = false;
    final O00o0O0 O0000Oo0;
    private final O0O0OOO O0000O0o;
    private O00Ooo00 O00000Oo;
    O00o00o O000000o;

    @WorkerThread
    final void O000000o(O0000o0O event, String appId) {
        // Events for an app with no stored metadata, or with an empty value from O0000oOo, are
        // dropped.
        O00o000 appMetadata = O0000Ooo().O00000Oo(appId);
        if (appMetadata == null || TextUtils.isEmpty(appMetadata.O0000oOo())) {
            this.O0000Oo0.O00000o().O00oOooO().O000000o("No app data available; dropping event", appId);
            return;
        }
        // A null result means the package could not be looked up. That case is logged, except for
        // "_ui" events, and the event still goes ahead; only an explicit false drops it.
        Boolean appVersionMatch = this.O00000Oo(appMetadata);
        if (appVersionMatch == null) {
            if (!"_ui".equals(event.O00000o)) {
                this.O0000Oo0.O00000o().O0000oo0().O000000o("Could not find package. appId", O00OoOo0.O000000o(appId));
            }
        } else if (!appVersionMatch.booleanValue()) {
            this.O0000Oo0.O00000o().O0000oO().O000000o("App version does not match; dropping event. appId", O00OoOo0.O000000o(appId));
            return;
        }
        String appInstanceId = appMetadata.O0000o0();
        String appVersion = appMetadata.O0000oOo();
        long gmpAppId = appMetadata.O0000oo0();
        String firstOpenCount = appMetadata.O0000oo();
        long currentDayOfYear = appMetadata.O0000ooO();
        long deprecatedAdid = appMetadata.O0000ooo();
        boolean currentDebugMode = appMetadata.O00oOooo();
        String datalayerName = appMetadata.O0000oO0();
        long daynum = appMetadata.O00000oo();
        boolean isMeasurementEnabled = appMetadata.O0000O0o();
        boolean basicPlatformInfo = appMetadata.O0000OOo();
        String advertisingId = appMetadata.O0000o0O();
        Boolean savedAppMeasurement = appMetadata.O0000Oo0();
        long appStartupTime = appMetadata.O00oOooO();
        List<String> batchedIIDs = appMetadata.O0000Oo();
        GaFlagsProvider.initGaFlags();
        // The GA app id is forwarded only when that per-app flag is on; otherwise null is passed.
        String gaAppId = this.O0000Oo0.O0000oO0().O00000o(appMetadata.O0000Ooo(), O0000o.O000ooO0) ? appMetadata.O0000o0o() : null;
        O000000o(event, new O0O0o0O(appId, appInstanceId, appVersion, gmpAppId, firstOpenCount, currentDayOfYear, deprecatedAdid, null, currentDebugMode, false, datalayerName, daynum, 0, 0, isMeasurementEnabled, basicPlatformInfo, false, advertisingId, savedAppMeasurement, appStartupTime, batchedIIDs, gaAppId));
    }

    @WorkerThread
    private final void O000000o(O00o000 appMetadata) {
        this.O00oOooO();
        GaFlagsProvider.initGaFlags();
        if (this.O0000Oo0.O0000oO0().O00000o(appMetadata.O0000Ooo(), O0000o.O000ooO0)) {
            if (TextUtils.isEmpty(appMetadata.O0000o0()) && TextUtils.isEmpty(appMetadata.O0000o0o()) && TextUtils.isEmpty(appMetadata.O0000o0O())) {
                String appId = appMetadata.O0000Ooo();
                this.O000000o(appId, 204, null, null, null);
                return;
            }
        } else if (TextUtils.isEmpty(appMetadata.O0000o0()) && TextUtils.isEmpty(appMetadata.O0000o0O())) {
            String appId2 = appMetadata.O0000Ooo();
            this.O000000o(appId2, 204, null, null, null);
            return;
        }
        String urlString = this.O0000Oo0.O0000oO0().O000000o(appMetadata);
        try {
            URL url = new URL(urlString);
            this.O0000Oo0.O00000o().O00oOooo().O000000o("Fetching remote configuration", appMetadata.O0000Ooo());
            RemoteConfig cachedConfig = this.O0000Oo().O000000o(appMetadata.O0000Ooo());
            String lastModified = this.O0000Oo().O00000Oo(appMetadata.O0000Ooo());
            Map map = null;
            // A conditional If-Modified-Since header is sent only when both a cached config and
            // its last-modified value exist, so the server can skip the body when nothing has
            // changed.
            if (!(cachedConfig == null || TextUtils.isEmpty(lastModified))) {
                map = new ArrayMap<>();
                map.put("If-Modified-Since", lastModified);
            }
            // This flag is set before the request is queued, so it is already true while the fetch
            // is in flight.
            this.O0000o0o = true;
            O00Ooo00 configManager = this.O0000OoO();
            String appId3 = appMetadata.O0000Ooo();
            O0O0O configCallback = new O0O0O(this);
            configManager.O0000O0o();
            configManager.O0000o0();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(configCallback);
            configManager.O00000Oo().O00000Oo(new O00OooO0(configManager, appId3, url, null, map, configCallback));
        } catch (MalformedURLException e) {
            this.O0000Oo0.O00000o().O0000oO().O000000o("Failed to parse config URL. Not fetching. appId", O00OoOo0.O000000o(appMetadata.O0000Ooo()), urlString);
        }
    }

    // Creates and initializes the storage and upload components.
    static void access$2100(O0O0O0o processor, O0O0OOo options) {
        // Components are created, initialized and assigned one at a time in a fixed order, the
        // data store first, since each later component is built from this processor.
        processor.O0000Oo0.O00000Oo().O0000O0o();
        O00000o dataStore = new O00000o(processor);
        dataStore.O0000o0O();
        processor.O00000o0 = dataStore;
        processor.O0000Oo0.O0000oO0().O000000o(processor.O000000o);
        O0O0o0o firstUploadComponent = new O0O0o0o(processor);
        firstUploadComponent.O0000o0O();
        processor.O00000oo = firstUploadComponent;
        O00oOOo secondUploadComponent = new O00oOOo(processor);
        secondUploadComponent.O0000o0O();
        processor.O0000OOo = secondUploadComponent;
        O0O00Oo thirdUploadComponent = new O0O00Oo(processor);
        thirdUploadComponent.O0000o0O();
        processor.O00000oO = thirdUploadComponent;
        processor.O00000o = new O00Ooo0o(processor);
        // Only a mismatch between the two counters is logged; startup still completes and the
        // ready flag is set either way.
        if (processor.O0000o0 != processor.O0000o0O) {
            processor.O0000Oo0.O00000o().O0000oO().O000000o("Not all upload components initialized", Integer.valueOf(processor.O0000o0), Integer.valueOf(processor.O0000o0O));
        }
        processor.O0000Oo = true;
    }

    @WorkerThread
    final void O000000o(O0O0OoO userProperty, O0O0o0O appMetadata) {
        O00oOooO();
        O0000oO0();
        if (!O00000oO(appMetadata)) {
            return;
        }
        if (!appMetadata.O0000OoO_2) {
            O00000o0(appMetadata);
            return;
        }
        int nameError = this.O0000Oo0.O0000ooo().O00000Oo(userProperty.O00000oO);
        if (nameError != 0) {
            this.O0000Oo0.O0000ooo();
            // Names in the error report are cut to 24 characters. The reported length comes from
            // the full name and is 0 for a null name.
            String truncatedName = O0O0o00.O000000o(userProperty.O00000oO, 24, true);
            String name = userProperty.O00000oO;
            int nameLength = name != null ? name.length() : 0;
            this.O0000Oo0.O0000ooo().O000000o(nameError, "_ev", truncatedName, nameLength);
            return;
        }
        int valueError = this.O0000Oo0.O0000ooo().O00000Oo(userProperty.O00000oO, userProperty.O000000o());
        if (valueError != 0) {
            this.O0000Oo0.O0000ooo();
            String truncatedName = O0O0o00.O000000o(userProperty.O00000oO, 24, true);
            Object rawValue = userProperty.O000000o();
            // The length is reported only for string-like values; numbers and null report 0.
            int valueLength = (rawValue == null || (!(rawValue instanceof String) && !(rawValue instanceof CharSequence))) ? 0 : String.valueOf(rawValue).length();
            O0O0o00 validator = this.O0000Oo0.O0000ooo();
            String appId = appMetadata.O00000o;
            validator.O000000o(valueError, "_ev", truncatedName, valueLength);
            return;
        }
        Object value = this.O0000Oo0.O0000ooo().O00000o0(userProperty.O00000oO, userProperty.O000000o());
        if (value == null) {
            return;
        }
        // Setting a session id also stores the next session number.
        if ("_sid".equals(userProperty.O00000oO) && this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O000Oo0O)) {
            long setTimestamp = userProperty.O00000oo;
            String origin = userProperty.O0000Oo0;
            long lastSessionNumber = 0L;
            O0O0o0 storedSessionNumber = O0000Ooo().O00000o0(appMetadata.O00000o, "_sno");
            Object storedValue;
            // A stored value that is not a Long is logged and treated as missing. It can then be
            // backfilled from the last "_s" event when that flag is on.
            if (storedSessionNumber != null && (storedValue = storedSessionNumber.O00000oO) instanceof Long) {
                lastSessionNumber = (Long) storedValue;
            } else {
                if (storedSessionNumber != null) {
                    this.O0000Oo0.O00000o().O0000oo0().O000000o("Retrieved last session number from database does not contain a valid (long) value", storedSessionNumber.O00000oO);
                }
                if (this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O00O0Oo)) {
                    O0000OoO lastSessionEvent = O0000Ooo().O000000o(appMetadata.O00000o, "_s");
                    if (lastSessionEvent != null) {
                        lastSessionNumber = lastSessionEvent.O00000o0;
                        this.O0000Oo0.O00000o().O00oOooo().O000000o("Backfill the session number. Last used session number", Long.valueOf(lastSessionNumber));
                    }
                }
            }
            O000000o(new O0O0OoO("_sno", setTimestamp, Long.valueOf(lastSessionNumber + 1L), origin), appMetadata);
        }
        String appId = appMetadata.O00000o;
        String propertyOrigin = userProperty.O0000Oo0;
        String propertyName = userProperty.O00000oO;
        long propertyTimestamp = userProperty.O00000oo;
        O0O0o0 userAttribute = new O0O0o0(appId, propertyOrigin, propertyName, propertyTimestamp, value);
        UserPropertyLogFlags.init();
        (this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O00O0OOo) ? this.O0000Oo0.O00000o().O00oOooo() : this.O0000Oo0.O00000o().O00oOooO()).O000000o("Setting user property", this.O0000Oo0.O00oOooO().O00000o0(userAttribute.O00000o0), value);
        // The metadata update and the insert share one transaction; it is ended in the finally
        // block even if either step throws.
        O0000Ooo().O0000ooO();
        try {
            O00000o0(appMetadata);
            boolean inserted = O0000Ooo().O000000o(userAttribute);
            O0000Ooo().O0000oOO();
            // A false result means the unique-property limit was reached. The property is ignored
            // and error 9 is reported.
            if (inserted) {
                UserPropertyLogFlags.init();
                if (!this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O00O0OOo)) {
                    this.O0000Oo0.O00000o().O00oOooO().O000000o("User property set", this.O0000Oo0.O00oOooO().O00000o0(userAttribute.O00000o0), userAttribute.O00000oO);
                }
            } else {
                this.O0000Oo0.O00000o().O0000oO().O000000o("Too many unique user properties are set. Ignoring user property", this.O0000Oo0.O00oOooO().O00000o0(userAttribute.O00000o0), userAttribute.O00000oO);
                O0O0o00 validator = this.O0000Oo0.O0000ooo();
                String failedAppId = appMetadata.O00000o;
                validator.O000000o(9, null, null, 0);
            }
        } finally {
            O0000Ooo().O0000ooo();
        }
    }

    @WorkerThread
    final void O000000o(O0O0o0O appMetadata) {
        if (this.O0000oOo != null) {
            // When O0000oOo is set, it is copied into a new list before the reset begins.
            this.O0000oo0 = new ArrayList<>();
            this.O0000oo0.addAll(this.O0000oOo);
        }
        O00000o store = O0000Ooo();
        String appId = appMetadata.O00000o;
        // An empty app id fails here, before any table is touched.
        Preconditions.checkNotEmpty(appId);
        store.O0000O0o();
        store.O0000o0();
        try {
            SQLiteDatabase database = store.O0000oOo();
            String[] whereArgs = {appId};
            int deleted = 0 + database.delete("apps", "app_id=?", whereArgs) + database.delete("events", "app_id=?", whereArgs) + database.delete("user_attributes", "app_id=?", whereArgs) + database.delete("conditional_properties", "app_id=?", whereArgs) + database.delete("raw_events", "app_id=?", whereArgs) + database.delete("raw_events_metadata", "app_id=?", whereArgs) + database.delete("queue", "app_id=?", whereArgs) + database.delete("audience_filter_values", "app_id=?", whereArgs) + database.delete("main_event_params", "app_id=?", whereArgs);
            if (deleted > 0) {
                store.O00000o().O00oOooo().O000000o("Reset analytics data. app, records", appId, Integer.valueOf(deleted));
            }
        } catch (SQLiteException e) {
            store.O00000o().O0000oO().O000000o("Error resetting analytics data. appId, error", O00OoOo0.O000000o(appId), e);
        }
        AppResetFlags.init();
        if (this.O0000Oo0.O0000oO0().O000000o(O0000o.O000ooo)) {
            if (appMetadata.O0000OoO_2) {
                O00000Oo(appMetadata);
            }
        } else {
            Context context = this.O0000Oo0.O00000oO();
            String packageName = appMetadata.O00000o;
            String appInstanceId = appMetadata.O00000oO;
            boolean currentDebugMode = appMetadata.O0000OoO_2;
            boolean isMeasurementEnabled = appMetadata.O0000oO0;
            boolean basicPlatformInfo = appMetadata.O0000oO;
            long installTimestamp = appMetadata.O0000o0o;
            String advertisingId = appMetadata.O0000oOo;
            String gaAppId = appMetadata.O0000ooo;
            String appLabel = "Unknown";
            PackageManager packageManager = context.getPackageManager();
            O0O0o0O installRecord = null;
            if (packageManager == null) {
                this.O0000Oo0.O00000o().O0000oO().O000000o("PackageManager is null, can not log app install information");
            } else {
                String installerPackageName;
                try {
                    installerPackageName = packageManager.getInstallerPackageName(packageName);
                } catch (IllegalArgumentException e2) {
                    this.O0000Oo0.O00000o().O0000oO().O000000o("Error retrieving installer package name. appId", O00OoOo0.O000000o(packageName));
                    installerPackageName = "Unknown";
                }
                // A null installer means the app was side-loaded, so it is recorded as
                // "manual_install"; the Play Store installer is stored as an empty string.
                if (installerPackageName == null) {
                    installerPackageName = "manual_install";
                } else if ("com.android.vending".equals(installerPackageName)) {
                    installerPackageName = "";
                }
                String appStore = installerPackageName;
                try {
                    String versionName;
                    int versionCode;
                    PackageInfo packageInfo = PackageHelperProvider.getPackageHelper(context).getPackageInfo(packageName, 0);
                    if (packageInfo != null) {
                        CharSequence label = PackageHelperProvider.getPackageHelper(context).getAppLabel(packageName);
                        if (!TextUtils.isEmpty(label)) {
                            appLabel = label.toString();
                        }
                        versionName = packageInfo.versionName;
                        versionCode = packageInfo.versionCode;
                    } else {
                        versionName = "Unknown";
                        // When no package info is available, the version falls back to "Unknown"
                        // and Integer.MIN_VALUE, which stays visibly distinct from any real
                        // version code.
                        versionCode = Integer.MIN_VALUE;
                    }
                    long versionCodeLong = (long) versionCode;
                    this.O0000Oo0.O0000oO0().O0000o00();
                    long firstLaunchDate = this.O0000Oo0.O0000ooo().O000000o(context, packageName);
                    GaFlagsProvider.initGaFlags();
                    String gaId = this.O0000Oo0.O0000oO0().O00000o(packageName, O0000o.O000ooO0) ? gaAppId : null;
                    installRecord = new O0O0o0O(packageName, appInstanceId, versionName, versionCodeLong, appStore, 22048, firstLaunchDate, null, currentDebugMode, false, "", 0, installTimestamp, 0, isMeasurementEnabled, basicPlatformInfo, false, advertisingId, null, 0, null, gaId);
                } catch (PackageManager.NameNotFoundException e3) {
                    this.O0000Oo0.O00000o().O0000oO().O000000o("Error retrieving newly installed package info. appId, appName", O00OoOo0.O000000o(packageName), appLabel);
                }
            }
            if (appMetadata.O0000OoO_2) {
                O00000Oo(installRecord);
            }
        }
    }

    /**
     * Double-checked lazy singleton. The field is volatile, so a thread outside the lock never
     * sees a half-built instance; the second null check inside the lock stops two threads from
     * each building one.
     */
    public static O0O0O0o O000000o(Context context) {
        // Both the context and its application context must be non-null before any instance is
        // built.
        Preconditions.checkNotNull((Object) context);
        Preconditions.checkNotNull((Object) context.getApplicationContext());
        if (O0000ooO == null) {
            synchronized (O0O0O0o.class) {
                if (O0000ooO == null) {
                    O0O0OOo options = new O0O0OOo(context);
                    O0000ooO = new O0O0O0o(options);
                }
            }
        }
        return O0000ooO;
    }

    /**
     * Adds an "_err" code and an "_ev" description to the event, but only once: if any "_err"
     * parameter is already present the event is left untouched, so the first recorded error wins.
     */
    private static void O000000o(EventProto.Builder builder, int errorCode, String description) {
        List<EventParam> params = builder.getParamsList();
        for (int i = 0; i < params.size(); i++) {
            if ("_err".equals(params.get(i).getName())) {
                return;
            }
        }
        EventParam.Builder errorBuilder = EventParam.newBuilder();
        errorBuilder.setName("_err");
        // The int error code is widened to long and stored as the parameter's long value; for
        // example, code 9 becomes 9L.
        errorBuilder.setValue(Long.valueOf((long) errorCode).longValue());
        EventParam build = (EventParam) errorBuilder.build();
        EventParam.Builder eventNameBuilder = EventParam.newBuilder();
        eventNameBuilder.setName("_ev");
        eventNameBuilder.setStringValue(description);
        EventParam build2 = (EventParam) eventNameBuilder.build();
        // "_err" is appended before "_ev", so both land at the end of the parameter list in that
        // order.
        builder.addParams(build);
        builder.addParams(build2);
    }

    /**
     * Removes only the first parameter whose name equals paramName; later duplicates stay. The
     * loop returns right after removal, so it never indexes past a shrunken list.
     */
    private static void O000000o(EventProto.Builder event, @NonNull String paramName) {
        List<EventParam> paramsList = event.getParamsList();
        for (int i = 0; i < paramsList.size(); i++) {
            if (paramName.equals(paramsList.get(i).getName())) {
                event.removeParams(i);
                return;
            }
        }
    }

    /**
     * Recomputes the bundle's timestamp range from its events. Seeding min with Long.MAX_VALUE and
     * max with Long.MIN_VALUE lets the first event set both bounds; for an empty bundle the two
     * seeds are left in place, so min ends up greater than max.
     */
    private static void O000000o(EventBundle.Builder bundle) {
        bundle.setMinValue(Long.MAX_VALUE);
        bundle.setMaxValue(Long.MIN_VALUE);
        for (int i = 0; i < bundle.getCount(); i++) {
            EventProto event = bundle.getEvent(i);
            // For timestamps 30, 10 and 20, min becomes 30 then 10, and max becomes 30 and stays
            // there.
            if (event.getTimestamp() < bundle.getMinValue()) {
                bundle.setMinValue(event.getTimestamp());
            }
            if (event.getTimestamp() > bundle.getMaxValue()) {
                bundle.setMaxValue(event.getTimestamp());
            }
        }
    }

    /**
     * Fails fast if an upload component was never created or has not finished its own setup. The
     * message buffer is sized as the class text plus 27, the length of "Component not initialized:
     * ".
     */
    private static void O000000o(O0O00o0 component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        } else if (!component.O0000o00()) {
            String valueOf = String.valueOf(component.getClass());
            throw new IllegalStateException(new StringBuilder(valueOf.length() + 27).append("Component not initialized: ").append(valueOf).toString());
        }
    }
}
