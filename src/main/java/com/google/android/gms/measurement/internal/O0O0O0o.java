package com.google.android.gms.measurement.internal;

import android.text.TextUtils;
import androidx.annotation.WorkerThread;
import com.prilavio.micromind.viewmodel.AppContext;
import com.prilavio.micromind.viewmodel.ArgumentChecks;
import com.prilavio.micromind.viewmodel.GaFlagsProvider;
import com.prilavio.micromind.viewmodel.MetadataFlagsProvider;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

// This file is one part of the O0O0O0o class. It holds the shared state and the
// constructor, plus helpers that build app records and handle user property removal and
// app metadata updates.
public class O0O0O0o implements O00o0oOO {

    /**
     * The single shared instance. It is volatile so that a value written by one thread is seen by
     * the others.
     */
    private static volatile O0O0O0o O0000ooO;
    O00Ooo0o O00000o;
    O00000o O00000o0;
    O0O00Oo O00000oO;
    O0O0o0o O00000oo;
    O00oOOo O0000OOo;
    private boolean O0000OoO_2;
    private long O0000Ooo;
    private boolean O0000o_2;
    int O0000o0;
    private List<Runnable> O0000o00;
    int O0000o0O;
    private boolean O0000o0o;
    private FileLock O0000oO;
    private boolean O0000oO0;
    private FileChannel O0000oOO;
    private List<Long> O0000oOo;
    private List<Long> O0000oo0;
    boolean O0000Oo = false;
    final O00o0O0 O0000Oo0;
    private long O0000oo;
    private final O0O0OOO O0000O0o;
    private O00Ooo00 O00000Oo;
    O00o00o O000000o;

    /**
     * The helpers are initialised with O0000o0O() before they are stored in fields, so no other
     * code can see one half-built. The rest of startup is posted as a task through O00000Oo() with
     * the options, rather than run inside the constructor.
     */
    private O0O0O0o(O0O0OOo options) {
        ArgumentChecks.requireNonNull(options);
        O0000Oo0 = O00o0O0.O000000o(options.O000000o, (AppContext) null);
        // -1 marks this time as not yet set.
        O0000oo = -1L;
        O0O0OOO backoffPolicy = new O0O0OOO(this);
        backoffPolicy.O0000o0O();
        O0000O0o = backoffPolicy;
        O00Ooo00 connectionHelper = new O00Ooo00(this);
        connectionHelper.O0000o0O();
        O00000Oo = connectionHelper;
        O00o00o remoteConfigManager = new O00o00o(this);
        remoteConfigManager.O0000o0O();
        O000000o = remoteConfigManager;
        O0000Oo0.O00000Oo().O000000o(new O0O00o(this, options));
    }

    /**
     * Builds an app parcel from stored metadata, or returns null when there is no record, when its
     * version is empty, or when the version check returns FALSE. A null result from the version
     * check counts as a match. Fields not kept in the record are passed as null, false or 0.
     */
    @WorkerThread
    private final O0O0o0O O000000o(String packageName) {
        O00o000 appMetadata = O0000Ooo().O00000Oo(packageName);
        if (appMetadata != null && !TextUtils.isEmpty(appMetadata.O0000oOo())) {
            Boolean versionMatches = O00000Oo(appMetadata);
            if (versionMatches == null || versionMatches.booleanValue()) {
                String instanceId = appMetadata.O0000o0();
                String version = appMetadata.O0000oOo();
                long firstOpen = appMetadata.O0000oo0();
                String gmpAppId = appMetadata.O0000oo();
                long currentOpen = appMetadata.O0000ooO();
                long previousOpen = appMetadata.O0000ooo();
                boolean appdId = appMetadata.O00oOooo();
                String appStoreId = appMetadata.O0000oO0();
                long participationTime = appMetadata.O00000oo();
                boolean measurementEnabled = appMetadata.O0000O0o();
                boolean limitAdTracking = appMetadata.O0000OOo();
                String firebaseInstanceId = appMetadata.O0000o0O();
                Boolean consentGranted = appMetadata.O0000Oo0();
                long firstOpenTime = appMetadata.O00oOooO();
                List<String> consentsString = appMetadata.O0000Oo();
                GaFlagsProvider.initGaFlags();
                // The upload version is included only when the O000ooO0 flag is on for this
                // package; otherwise it is null.
                String uploadVersionInt = O0000Oo0.O0000oO0().O00000o(packageName, O0000o.O000ooO0) ? appMetadata.O0000o0o() : null;
                return new O0O0o0O(
                        packageName, instanceId, version, firstOpen, gmpAppId,
                        currentOpen, previousOpen, null, appdId, false,
                        appStoreId, participationTime, 0L, 0,
                        measurementEnabled, limitAdTracking, false, firebaseInstanceId,
                        consentGranted, firstOpenTime, consentsString, uploadVersionInt);
            } else {
                O0000Oo0.O00000o().O0000oO().O000000o("App version does not match; dropping. appId", O00OoOo0.O000000o(packageName));
                return null;
            }
        } else {
            O0000Oo0.O00000o().O00oOooO().O000000o("No app data available; dropping", packageName);
            return null;
        }
    }

    /**
     * Reports whether the parcel carries at least one identifying value. The O0000ooo field counts
     * only when the O000ooO0 flag is on for the package. If all of these values are empty, removal
     * of a user property does nothing.
     */
    private final boolean O00000oO(O0O0o0O conditionalUserPropertyParcel) {
        GaFlagsProvider.initGaFlags();
        if (!O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000ooO0)) {
            return (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oO)) || (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000oOo));
        }
        return (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oO)) || (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000ooo)) || (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000oOo));
    }

    /**
     * Removes a user property for the parcel's app. If the parcel's O0000OoO_2 is false, only the
     * app metadata is refreshed and nothing is deleted.
     */
    @WorkerThread
    final void O00000Oo(O0O0OoO userAttributeParcel, O0O0o0O conditionalUserPropertyParcel) {
        O00oOooO();
        O0000oO0();
        if (O00000oO(conditionalUserPropertyParcel)) {
            if (!conditionalUserPropertyParcel.O0000OoO_2) {
                O00000o0(conditionalUserPropertyParcel);
                return;
            }
            // Under the O000Oooo flag, removing "_npa" while the parcel carries a manifest value
            // does not delete the property. It writes "_npa" back as 1 or 0 from that value,
            // timestamped now with origin "auto".
            if (O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000Oooo)) {
                if ("_npa".equals(userAttributeParcel.O00000oO) && conditionalUserPropertyParcel.O0000oo0 != null) {
                    O0000Oo0.O00000o().O00oOooO().O000000o("Falling back to manifest metadata value for ad personalization");
                    O0O0OoO userAttributeParcel2 = new O0O0OoO("_npa", ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o(), conditionalUserPropertyParcel.O0000oo0.booleanValue() ? (Long)1L : (Long)0L, "auto");
                    O000000o(userAttributeParcel2, conditionalUserPropertyParcel);
                    return;
                }
                O0000Oo0.O00000o().O00oOooO().O000000o("Removing user property", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
                // The metadata refresh and the property delete share one transaction, and the
                // finally block always ends it. If the delete throws before O0000oOO() runs,
                // neither change is kept.
                O0000Ooo().O0000ooO();
                try {
                    O00000o0(conditionalUserPropertyParcel);
                    O0000Ooo().O00000Oo(conditionalUserPropertyParcel.O00000o, userAttributeParcel.O00000oO);
                    O0000Ooo().O0000oOO();
                    O0000Oo0.O00000o().O00oOooO().O000000o("User property removed", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
                    return;
                } finally {
                    O0000Ooo().O0000ooo();
                }
            }
            // This repeats the removal above for the case where the O000Oooo flag is off, without
            // the "_npa" fallback.
            O0000Oo0.O00000o().O00oOooO().O000000o("Removing user property", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
            O0000Ooo().O0000ooO();
            try {
                O00000o0(conditionalUserPropertyParcel);
                O0000Ooo().O00000Oo(conditionalUserPropertyParcel.O00000o, userAttributeParcel.O00000oO);
                O0000Ooo().O0000oOO();
                O0000Oo0.O00000o().O00oOooO().O000000o("User property removed", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
            } finally {
                O0000Ooo().O0000ooo();
            }
        }
    }

    /**
     * Creates or loads the stored app record for the parcel's package and copies the parcel's
     * fields onto it, returning the record in either case. The package name must be non-null and
     * non-empty. With the oooOoO flag on, fields are overwritten without comparison and the record
     * is saved only when its own O000000o() check passes. With the flag off, each field is
     * compared first and the record is written back only when at least one differed.
     */
    @WorkerThread
    final O00o000 O00000o0(O0O0o0O conditionalUserPropertyParcel) {
        O00oOooO();
        O0000oO0();
        ArgumentChecks.requireNonNull(conditionalUserPropertyParcel);
        ArgumentChecks.requireNonEmpty(conditionalUserPropertyParcel.O00000o);
        O00o000 appMetadata = O0000Ooo().O00000Oo(conditionalUserPropertyParcel.O00000o);
        String installerPackageName = O0000Oo0.O0000oO().O00000Oo(conditionalUserPropertyParcel.O00000o);
        MetadataFlagsProvider.initMetadataFlags();
        if (O0000Oo0.O0000oO0().O000000o(O0000o.oooOoO)) {
            if (appMetadata == null) {
                appMetadata = new O00o000(O0000Oo0, conditionalUserPropertyParcel.O00000o);
                appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
                appMetadata.O00000oO(installerPackageName);
            } else if (!installerPackageName.equals(appMetadata.O0000o())) {
                appMetadata.O00000oO(installerPackageName);
                appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
            }
            appMetadata.O00000Oo(conditionalUserPropertyParcel.O00000oO);
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000oOo);
            GaFlagsProvider.initGaFlags();
            if (O0000Oo0.O0000oO0().O00000o(appMetadata.O0000Ooo(), O0000o.O000ooO0)) {
                appMetadata.O00000o(conditionalUserPropertyParcel.O0000ooo);
            }
            if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000o0)) {
                appMetadata.O00000oo(conditionalUserPropertyParcel.O0000o0);
            }
            if (conditionalUserPropertyParcel.O0000OOo != 0) {
                appMetadata.O00000o(conditionalUserPropertyParcel.O0000OOo);
            }
            if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oo)) {
                appMetadata.O0000O0o(conditionalUserPropertyParcel.O00000oo);
            }
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000o00);
            String str = conditionalUserPropertyParcel.O0000O0o;
            if (str != null) {
                appMetadata.O0000OOo(str);
            }
            appMetadata.O00000oO(conditionalUserPropertyParcel.O0000Oo0);
            appMetadata.O000000o(conditionalUserPropertyParcel.O0000OoO_2);
            if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000Oo)) {
                appMetadata.O0000Oo0(conditionalUserPropertyParcel.O0000Oo);
            }
            appMetadata.O0000o0o(conditionalUserPropertyParcel.O0000o0O);
            appMetadata.O00000Oo(conditionalUserPropertyParcel.O0000oO0);
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000oO);
            if (O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000Oooo)) {
                appMetadata.O000000o(conditionalUserPropertyParcel.O0000oo0);
            }
            appMetadata.O00000oo(conditionalUserPropertyParcel.O0000oo);
            if (appMetadata.O000000o()) {
                O0000Ooo().O000000o(appMetadata);
            }
            return appMetadata;
        }
        // i acts as a dirty flag: 1 once any field has been changed, 0 if the stored record
        // already matched the parcel in full.
        int i;
        if (appMetadata == null) {
            appMetadata = new O00o000(O0000Oo0, conditionalUserPropertyParcel.O00000o);
            appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
            appMetadata.O00000oO(installerPackageName);
            i = 1;
        } else if (!installerPackageName.equals(appMetadata.O0000o())) {
            appMetadata.O00000oO(installerPackageName);
            appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
            i = 1;
        } else {
            i = 0;
        }
        // TextUtils.equals treats two nulls as equal, so a null value in the parcel still replaces
        // a non-null stored value here.
        if (!TextUtils.equals(conditionalUserPropertyParcel.O00000oO, appMetadata.O0000o0())) {
            appMetadata.O00000Oo(conditionalUserPropertyParcel.O00000oO);
            i = 1;
        }
        if (!TextUtils.equals(conditionalUserPropertyParcel.O0000oOo, appMetadata.O0000o0O())) {
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000oOo);
            i = 1;
        }
        GaFlagsProvider.initGaFlags();
        if (O0000Oo0.O0000oO0().O00000o(appMetadata.O0000Ooo(), O0000o.O000ooO0) && !TextUtils.equals(conditionalUserPropertyParcel.O0000ooo, appMetadata.O0000o0o())) {
            appMetadata.O00000o(conditionalUserPropertyParcel.O0000ooo);
            i = 1;
        }
        if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000o0) && !conditionalUserPropertyParcel.O0000o0.equals(appMetadata.O0000oO0())) {
            appMetadata.O00000oo(conditionalUserPropertyParcel.O0000o0);
            i = 1;
        }
        // A zero in this parcel field means "not supplied", so it never overwrites a stored value;
        // the same holds for the zero check on O0000oo below.
        if (conditionalUserPropertyParcel.O0000OOo != 0 && conditionalUserPropertyParcel.O0000OOo != appMetadata.O0000ooO()) {
            appMetadata.O00000o(conditionalUserPropertyParcel.O0000OOo);
            i = 1;
        }
        if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oo) && !conditionalUserPropertyParcel.O00000oo.equals(appMetadata.O0000oOo())) {
            appMetadata.O0000O0o(conditionalUserPropertyParcel.O00000oo);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000o00 != appMetadata.O0000oo0()) {
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000o00);
            i = 1;
        }
        String str2 = conditionalUserPropertyParcel.O0000O0o;
        if (str2 != null && !str2.equals(appMetadata.O0000oo())) {
            appMetadata.O0000OOo(conditionalUserPropertyParcel.O0000O0o);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000Oo0 != appMetadata.O0000ooo()) {
            appMetadata.O00000oO(conditionalUserPropertyParcel.O0000Oo0);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000OoO_2 != appMetadata.O00oOooo()) {
            appMetadata.O000000o(conditionalUserPropertyParcel.O0000OoO_2);
            i = 1;
        }
        if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000Oo) && !conditionalUserPropertyParcel.O0000Oo.equals(appMetadata.O00000o())) {
            appMetadata.O0000Oo0(conditionalUserPropertyParcel.O0000Oo);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000o0O != appMetadata.O00000oo()) {
            appMetadata.O0000o0o(conditionalUserPropertyParcel.O0000o0O);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000oO0 != appMetadata.O0000O0o()) {
            appMetadata.O00000Oo(conditionalUserPropertyParcel.O0000oO0);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000oO != appMetadata.O0000OOo()) {
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000oO);
            i = 1;
        }
        // This compares Boolean references, not values. It is guarded by the same O000Oooo flag
        // that decides the "_npa" fallback during user property removal.
        if (O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000Oooo) && conditionalUserPropertyParcel.O0000oo0 != appMetadata.O0000Oo0()) {
            appMetadata.O000000o(conditionalUserPropertyParcel.O0000oo0);
            i = 1;
        }
        if (conditionalUserPropertyParcel.O0000oo != 0 && conditionalUserPropertyParcel.O0000oo != appMetadata.O00oOooO()) {
            appMetadata.O00000oo(conditionalUserPropertyParcel.O0000oo);
            i = 1;
        }
        if (i != 0) {
            O0000Ooo().O000000o(appMetadata);
        }
        return appMetadata;
    }
}
