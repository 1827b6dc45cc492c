/*
 * Central measurement worker. It takes events, user properties and conditional user properties for
 * an app, writes them into the local store as raw events with metadata, and later rolls those raw
 * events into per-app bundles that it uploads, together with a per-app config fetch.
 * O000000o(Context) creates a single shared instance. The constructor builds three components, and
 * access$2100 builds the store and the rest and then sets the O0000Oo flag; most methods must run
 * on the task runner's worker thread after that. Logged events flow through O000000o(event,
 * appInfo) for conditional properties, then O00000Oo writes the raw row. O000O0OO picks the next
 * upload time, O0000oO turns raw rows into queued bundles via O000000o(long) and sends them, and
 * the response handler deletes the sent rows or records a failure for backoff. Several flags
 * (O0000o0o, O0000o_2, O0000oO0) mark outstanding fetch, network and upload work, and O0000oo only
 * runs the queued stop runnables when all three are false.
 */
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
import android.os.Build;
import android.util.Pair;
import com.prilavio.micromind.viewmodel.BundleUploadFlagsHolder;
import com.prilavio.micromind.viewmodel.EventBatch;
import com.prilavio.micromind.viewmodel.EventRecord;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.ProtoMessage;
import com.prilavio.micromind.viewmodel.SessionTracker;
import com.prilavio.micromind.viewmodel.UserPropertyRecord;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Iterator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import com.prilavio.micromind.viewmodel.PackageHelperProvider;
import java.util.Collections;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import com.prilavio.micromind.viewmodel.AppResetFlags;
import com.prilavio.micromind.viewmodel.EventBundle;
import com.prilavio.micromind.viewmodel.EventParam;
import com.prilavio.micromind.viewmodel.EventProto;
import com.prilavio.micromind.viewmodel.RemoteConfig;
import com.prilavio.micromind.viewmodel.UserPropertyLogFlags;
import java.util.Map;
import android.database.Cursor;
import com.prilavio.micromind.viewmodel.AnalyticsEvent;
import com.prilavio.micromind.viewmodel.ClientFlagsHolder;
import java.security.SecureRandom;
import java.util.HashMap;
import com.google.android.gms.measurement.internal.LockHolder;
import android.provider.Settings;
import com.prilavio.micromind.viewmodel.Checks;
import com.prilavio.micromind.viewmodel.ExperimentFlags;
import java.util.Locale;
import com.prilavio.micromind.viewmodel.LoggedEvent;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Nearly every entry point starts with O00oOooO() and O0000oO0(). The first asserts the task
 * runner's worker thread and the second throws until access$2100 has finished. A method called
 * from another thread or too early fails at once instead of touching half-built state.
 */
public class O0O0O0o implements MeasurementServices {
    /**
     * The single shared instance. The volatile write in O000000o(Context) lets the unsynchronized
     * first null check see a fully built object.
     */
    private static volatile O0O0O0o O0000ooO;
    /**
     * Receiver returned by O0000ooO(), which throws while it is null. It is the last object
     * access$2100 creates. The scheduler calls its O00000Oo on every path that gives up
     * scheduling, and its O000000o when there is no network.
     */
    O00Ooo0o O00000o;
    /**
     * Store behind O0000Ooo(). Raw events, metadata, bundles, queue rows, user attributes and
     * conditional properties are all read and written through it. It also supplies the begin /
     * success / end bracket used around multi-step writes.
     */
    O00000o O00000o0;
    /**
     * Component reached through O0000ooo(). O000O0OO calls its O0000oOO whenever no upload should
     * be pending, and its O000000o(delayMillis) to schedule one.
     */
    O0O00Oo O00000oO;
    /**
     * Component reached through O0000o00(). The bundling code asks it for the audience list that
     * replaces a bundle's audiences.
     */
    O0O0o0o O00000oo;
    O00oOOo O0000OOo;
    /**
     * Set by the first call to O0000oOO, so the lock acquisition and the storage version check run
     * at most once per instance.
     */
    private boolean O0000OoO_2;
    /**
     * Start of an upload suspension, in elapsedRealtime milliseconds; zero means uploads are not
     * suspended. The upload response handler sets it when deleting sent bundles fails. O000O0OO
     * then refuses to schedule for one hour after this time. A successful upload or a raw-event
     * write that the store accepts resets it to zero.
     */
    private long O0000Ooo;
    /**
     * True while an upload request is out on the network. O0000oO sets it just before queuing the
     * request, and the finally block of the upload response handler clears it.
     */
    private boolean O0000o_2;
    /**
     * Counter raised by O0000O0o(). access$2100 logs an error when it differs from O0000o0O at the
     * end of setup.
     */
    int O0000o0;
    /**
     * Runnables queued by O000000o(Runnable). O0000oo runs and clears them only when no config
     * fetch, network request or upload is in progress; the list is created lazily and stays null
     * until the first one is queued.
     */
    private List<Runnable> O0000o00;
    /**
     * Counter raised by O0000oOo(), the partner of O0000o0 in the setup check.
     */
    int O0000o0O;
    /**
     * True while a config fetch is outstanding. O000000o(AppMetadata) sets it before queuing the
     * request, and the finally block of the config response handler clears it.
     */
    private boolean O0000o0o;
    /**
     * Lock on the storage lock file. It is kept in a field and never released here, so it stays
     * held for the life of the instance; O0000oOO reuses it when it is still valid.
     */
    private FileLock O0000oO;
    /**
     * True for the whole run of O0000oO, including its early returns, because its finally block
     * resets it. O0000oo treats it as pending work.
     */
    private boolean O0000oO0;
    /**
     * Channel of the lock file. Besides carrying the lock, its first four bytes hold the storage
     * version that O0000oOO reads and rewrites.
     */
    private FileChannel O0000oOO;
    /**
     * Queue row ids of the upload in flight. Non-null means an upload is pending: O0000oO refuses
     * to start another, and the response handler takes the list and sets the field back to null.
     */
    private List<Long> O0000oOo;
    /**
     * Snapshot of the in-flight ids taken when an app's data is reset. The reset deletes the queue
     * rows behind them, so the upload response handler ignores failed deletes of exactly these ids
     * instead of suspending uploads.
     */
    private List<Long> O0000oo0;
    /**
     * Set only at the end of access$2100. O0000oO0() throws "UploadController is not initialized"
     * until then.
     */
    boolean O0000Oo = false;
    final MeasurementCore O0000Oo0;
    /**
     * Rowid cap on raw events for the current upload round; -1 means no cap. O0000oO sets it once
     * from the store when a round starts, and O000000o(long) then only reads raw events at or
     * below it. It returns to -1 when the store reports no app to upload or an upload leaves
     * nothing more to send.
     */
    private long O0000oo;
    /**
     * Utility component reached through O0000o0O(). It handles proto parsing, parameter lookup and
     * edits, and the time-window checks used by the scheduler.
     */
    private final O0O0OOO O0000O0o;
    /**
     * Network component reached through O0000OoO(). It reports connectivity and runs upload and
     * config requests.
     */
    private O00Ooo00 O00000Oo;
    /**
     * Config component reached through O0000Oo(). It handles cached remote config, blacklists,
     * sampling rates and conversion lists per app. access$2100 registers it with the core's config
     * object.
     */
    O00o00o O000000o;

    /**
     * Builds only the components that need no store. Each one gets its O0000o0O() call before it
     * is stored in the field, because the accessors' component check throws for a component that
     * was not initialized.
     */
    private O0O0O0o(O0O0OOo options) {
        ArgumentChecks.requireNonNull(options);
        // The core is looked up from the options' O000000o field. The logger, clock, task runner
        // and config used all over this class come from it.
        O0000Oo0 = MeasurementCore.getInstance(options.O000000o, (AppContext) null);
        // No rowid cap until the first upload round sets one.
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
        // Hands the options to an O0O00o task on the task runner. The store and the other
        // components are not made here, so O0000oO0() keeps throwing until access$2100 has run.
        O0000Oo0.getTaskRunner().O000000o(new O0O00o(this, options));
    }

    @WorkerThread
    private final O0O0o0O O000000o(String packageName) {
        AppMetadata appMetadata = O0000Ooo().O00000Oo(packageName);
        if (appMetadata != null && !TextUtils.isEmpty(appMetadata.O0000oOo())) {
            Boolean versionMatches = O00000Oo(appMetadata);
            // O00000Oo(AppMetadata) returns null when the package is not installed. That case is
            // let through here, and only an explicit false drops the request.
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
                // The extra id at the end is only copied when the per-package O000ooO0 flag is on;
                // otherwise the record carries null there.
                String uploadVersionInt = O0000Oo0.O0000oO0().O00000o(packageName, O0000o.O000ooO0) ? appMetadata.O0000o0o() : null;
                return new O0O0o0O(
                        packageName, instanceId, version, firstOpen, gmpAppId,
                        currentOpen, previousOpen, null, appdId, false,
                        appStoreId, participationTime, 0L, 0,
                        measurementEnabled, limitAdTracking, false, firebaseInstanceId,
                        consentGranted, firstOpenTime, consentsString, uploadVersionInt);
            } else {
                O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("App version does not match; dropping. appId", AppLogger.wrapSensitive(packageName));
                return null;
            }
        } else {
            O0000Oo0.getLogger().getDebugLogger().logMessageWithArg("No app data available; dropping", packageName);
            return null;
        }
    }

    /**
     * Decides whether an app record carries at least one id worth recording. It checks O00000oO or
     * O0000oOo, plus O0000ooo when the per-app O000ooO0 flag is on. Every write path in this class
     * returns early when this is false, so a record with all of these empty is silently ignored.
     */
    private final boolean O00000oO(O0O0o0O conditionalUserPropertyParcel) {
        GaFlagsProvider.initGaFlags();
        if (!O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000ooO0)) {
            return (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oO)) || (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000oOo));
        }
        return (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oO)) || (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000ooo)) || (!TextUtils.isEmpty(conditionalUserPropertyParcel.O0000oOo));
    }

    @WorkerThread
    final void O00000Oo(O0O0OoO userAttributeParcel, O0O0o0O conditionalUserPropertyParcel) {
        O00oOooO();
        O0000oO0();
        if (O00000oO(conditionalUserPropertyParcel)) {
            // O0000OoO_2 false means nothing is recorded for this app; the metadata is still
            // brought up to date before returning.
            if (!conditionalUserPropertyParcel.O0000OoO_2) {
                O00000o0(conditionalUserPropertyParcel);
                return;
            }
            if (O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000Oooo)) {
                if ("_npa".equals(userAttributeParcel.O00000oO) && conditionalUserPropertyParcel.O0000oo0 != null) {
                    O0000Oo0.getLogger().getDebugLogger().logMessage("Falling back to manifest metadata value for ad personalization");
                    // Writes the manifest value back with origin "auto": true becomes 1 and false
                    // becomes 0. The property then falls back to the manifest setting instead of
                    // disappearing.
                    O0O0OoO userAttributeParcel2 = new O0O0OoO("_npa", ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis(), conditionalUserPropertyParcel.O0000oo0.booleanValue() ? (Long)1L : (Long)0L, "auto");
                    O000000o(userAttributeParcel2, conditionalUserPropertyParcel);
                    return;
                }
                O0000Oo0.getLogger().getDebugLogger().O000000o("Removing user property", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
                // The metadata update and the delete share one bracket. O0000oOO is only reached
                // when both steps succeeded, and the finally block always closes the bracket.
                O0000Ooo().O0000ooO();
                try {
                    O00000o0(conditionalUserPropertyParcel);
                    O0000Ooo().O00000Oo(conditionalUserPropertyParcel.O00000o, userAttributeParcel.O00000oO);
                    O0000Ooo().O0000oOO();
                    O0000Oo0.getLogger().getDebugLogger().O000000o("User property removed", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
                    return;
                } finally {
                    O0000Ooo().O0000ooo();
                }
            }
            // Same removal as the flagged branch above, used when the O000Oooo flag is off; here
            // the "_npa" fallback is never considered.
            O0000Oo0.getLogger().getDebugLogger().O000000o("Removing user property", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
            O0000Ooo().O0000ooO();
            try {
                O00000o0(conditionalUserPropertyParcel);
                O0000Ooo().O00000Oo(conditionalUserPropertyParcel.O00000o, userAttributeParcel.O00000oO);
                O0000Ooo().O0000oOO();
                O0000Oo0.getLogger().getDebugLogger().O000000o("User property removed", O0000Oo0.O00oOooO().O00000o0(userAttributeParcel.O00000oO));
            } finally {
                O0000Ooo().O0000ooo();
            }
        }
    }

    @WorkerThread
    final AppMetadata O00000o0(O0O0o0O conditionalUserPropertyParcel) {
        O00oOooO();
        O0000oO0();
        ArgumentChecks.requireNonNull(conditionalUserPropertyParcel);
        ArgumentChecks.requireNonEmpty(conditionalUserPropertyParcel.O00000o);
        AppMetadata appMetadata = O0000Ooo().O00000Oo(conditionalUserPropertyParcel.O00000o);
        // The installer name is looked up on every call. A change in it is treated like a new
        // record.
        String installerPackageName = O0000Oo0.O0000oO().O00000Oo(conditionalUserPropertyParcel.O00000o);
        MetadataFlagsProvider.initMetadataFlags();
        if (O0000Oo0.O0000oO0().O000000o(O0000o.oooOoO)) {
            if (appMetadata == null) {
                appMetadata = new AppMetadata(O0000Oo0, conditionalUserPropertyParcel.O00000o);
                appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
                appMetadata.O00000oO(installerPackageName);
            } else if (!installerPackageName.equals(appMetadata.O0000o())) {
                appMetadata.O00000oO(installerPackageName);
                appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
            }
            // These two ids are copied even when empty, unlike the string fields below, which skip
            // empty values. An empty id here therefore clears the stored one.
            appMetadata.O00000Oo(conditionalUserPropertyParcel.O00000oO);
            appMetadata.O00000o0(conditionalUserPropertyParcel.O0000oOo);
            GaFlagsProvider.initGaFlags();
            if (O0000Oo0.O0000oO0().O00000o(appMetadata.O0000Ooo(), O0000o.O000ooO0)) {
                appMetadata.O00000o(conditionalUserPropertyParcel.O0000ooo);
            }
            // Empty strings and zero numbers in the record never overwrite stored values on this
            // path; they mean "not provided".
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
            // O000000o() on the metadata gates the save, so a record identical to the stored one
            // is not rewritten.
            if (appMetadata.O000000o()) {
                O0000Ooo().O000000o(appMetadata);
            }
            return appMetadata;
        }
        // i acts as a dirty flag: 1 as soon as any field is changed or the row is new, checked
        // once at the end to decide whether to save.
        int i;
        if (appMetadata == null) {
            appMetadata = new AppMetadata(O0000Oo0, conditionalUserPropertyParcel.O00000o);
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
        // TextUtils.equals treats two nulls as equal, so a null id on both sides does not mark the
        // row dirty.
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
        // A zero O0000OOo is "not provided" and never replaces the stored value, even when that
        // value differs.
        if (conditionalUserPropertyParcel.O0000OOo != 0 && conditionalUserPropertyParcel.O0000OOo != appMetadata.O0000ooO()) {
            appMetadata.O00000o(conditionalUserPropertyParcel.O0000OOo);
            i = 1;
        }
        if (!TextUtils.isEmpty(conditionalUserPropertyParcel.O00000oo) && !conditionalUserPropertyParcel.O00000oo.equals(appMetadata.O0000oOo())) {
            appMetadata.O0000O0o(conditionalUserPropertyParcel.O00000oo);
            i = 1;
        }
        // The version code is compared without a zero guard, so a record with 0 or -2147483648
        // still overwrites the stored code.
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
        // With the O000Oooo flag on, a Boolean compared by reference; any change, including to or
        // from null, marks the row dirty.
        if (O0000Oo0.O0000oO0().O00000o(conditionalUserPropertyParcel.O00000o, O0000o.O000Oooo) && conditionalUserPropertyParcel.O0000oo0 != appMetadata.O0000Oo0()) {
            appMetadata.O000000o(conditionalUserPropertyParcel.O0000oo0);
            i = 1;
        }
        // A zero O0000oo is "not provided", the same rule as for O0000OOo above.
        if (conditionalUserPropertyParcel.O0000oo != 0 && conditionalUserPropertyParcel.O0000oo != appMetadata.O00oOooO()) {
            appMetadata.O00000oo(conditionalUserPropertyParcel.O0000oo);
            i = 1;
        }
        if (i != 0) {
            O0000Ooo().O000000o(appMetadata);
        }
        return appMetadata;
    }

    @WorkerThread
    final void O0000oO() {
        O00oOooO();
        O0000oO0();
        O0000oO0 = true;
        try {
            O0000Oo0.getComponentRegistry();
            // Three-way decision: null means the core has not decided between client and service
            // upload, and true means the service owns uploads. Both leave without touching the
            // queue.
            Boolean useService = O0000Oo0.O000O0oO().O000O0o0();
            if (useService == null) {
                O0000Oo0.getLogger().getWarnLogger()
                        .logMessage("Upload data called on the client side before use of service was decided");
                return;
            }
            if (useService) {
                O0000Oo0.getLogger().getErrorLogger()
                        .logMessage("Upload called in the client side when service should be used");
                return;
            }
            // While uploads are suspended after a database error, only rescheduling happens;
            // O000O0OO works out how much of the one-hour suspension is left.
            if (O0000Ooo > 0L) {
                O000O0OO();
                return;
            }
            O00oOooO();
            // A non-null id list means the previous request has not answered yet. Starting another
            // would overwrite the list the response handler needs.
            if (O0000oOo != null) {
                O0000Oo0.getLogger().getVerboseLogger().logMessage("Uploading requested multiple times");
                return;
            }
            if (!O0000OoO().O0000oOO()) {
                O0000Oo0.getLogger().getVerboseLogger().logMessage("Network not connected, ignoring upload request");
                O000O0OO();
                return;
            }
            com.google.android.gms.common.util.Clock clock = O0000Oo0.getClock();
            com.google.android.gms.common.util.DefaultClock defaultClock = (com.google.android.gms.common.util.DefaultClock) clock;
            long now = defaultClock.currentTimeMillis();
            BundleUploadFlagsHolder.load();
            // passes comes from the O000OOoO setting. Every value of 1 or less gives exactly one
            // bundling pass.
            int passes = O0000Oo0.O0000oO0().O00000Oo(null, O0000o.O000OOoO);
            if (passes > 1) {
                // The cutoff limits bundling to apps whose config was fetched at or after now
                // minus the O0000oo0() interval. Example: passes = 3 builds at most three bundles,
                // and fewer if a pass finds no raw events and returns false.
                long cutoff = now - O0OoOo.O0000oo0();
                // Repeat while the previous pass reports more work.
                for (int pass = 0; pass < passes && O000000o(cutoff); pass++) {}
            } else {
                O000000o(now - O0OoOo.O0000oo0());
            }
            // This is the time field that a successful upload and a zero-delay schedule both set;
            // a zero value means none has been recorded yet, so nothing is logged.
            long lastUploadAttempt = O0000Oo0.O0000oO().O00000oO.O000000o();
            if (lastUploadAttempt != 0L) {
                O0000Oo0.getLogger().getDebugLogger()
                        .logMessageWithArg("Uploading events. Elapsed time since last upload attempt (ms)",
                        Long.valueOf(Math.abs(now - lastUploadAttempt)));
            }
            // The store chooses the app to upload for; an empty id means no queue bundles are
            // waiting.
            String appId = O0000Ooo().O0000oo0();
            if (!TextUtils.isEmpty(appId)) {
                // The cap is set only once per round, so the later bundling passes of the same
                // round keep the same upper rowid.
                if (O0000oo == -1L) {
                    O0000oo = O0000Ooo().O0000oo();
                }
                int maxBundles = O0000Oo0.O0000oO0().O00000Oo(appId, O0000o.O0000O0o);
                // Negative byte limits are clamped to 0 before the store query; the bundle count
                // limit is passed as configured.
                int maxBytes = Math.max(0, O0000Oo0.O0000oO0().O00000Oo(appId, O0000o.O0000OOo_2));
                List bundles = O0000Ooo().O000000o(appId, maxBundles, maxBytes);
                if (!bundles.isEmpty()) {
                    Iterator iterator = bundles.iterator();
                    String firstEventName;
                    while (true) {
                        if (!iterator.hasNext()) {
                            firstEventName = null;
                            break;
                        }
                        EventRecord first = (EventRecord) ((Pair) iterator.next()).first;
                        if (!TextUtils.isEmpty(first.getEventName())) {
                            firstEventName = first.getEventName();
                            break;
                        }
                    }
                    // Only send the leading records that share the first non-empty name.
                    if (firstEventName != null) {
                        // Example: first names "", "a", "a", "b", "a" give firstEventName "a". The
                        // loop stops at index 3, so three records are sent and the later "a" waits
                        // for the next upload. Empty names never cut the list.
                        for (int index = 0; index < bundles.size(); index++) {
                            EventRecord first = (EventRecord) ((Pair) bundles.get(index)).first;
                            if (!TextUtils.isEmpty(first.getEventName()) && !first.getEventName().equals(firstEventName)) {
                                bundles = bundles.subList(0, index);
                                break;
                            }
                        }
                    }
                    EventBatch.Builder batchBuilder = EventBatch.newBuilder();
                    int bundleCount = bundles.size();
                    // The row ids travel with the batch: they become O0000oOo and tell the
                    // response handler which queue rows to delete.
                    List rowIds = new ArrayList<>(bundles.size());
                    boolean gaiaCollectionEnabled = O0000Oo0.O0000oO0().O00000oo(appId);
                    for (int index = 0; index < bundleCount; index++) {
                        EventRecord.Builder recordBuilder = ((EventRecord) ((Pair) bundles.get(index)).first).toBuilder();
                        rowIds.add((Long) ((Pair) bundles.get(index)).second);
                        O0000Oo0.O0000oO0().O0000o00();
                        // Every record in the batch is stamped with the same send time, so all
                        // bundles in one request share one timestamp.
                        recordBuilder.setEventCode(22048L);
                        recordBuilder.setTimestampMillis(now);
                        O0000Oo0.getComponentRegistry();
                        recordBuilder.setSampled(false);
                        // The debug flags survive only when the app's O00000oo check passes;
                        // otherwise they are cleared before sending.
                        if (!gaiaCollectionEnabled) {
                            recordBuilder.clearDebugFlags();
                        }
                        // With the per-app O000o00o flag, the payload is computed from the
                        // serialized record after the fields above were set, so it covers the
                        // final timestamp and flags.
                        if (O0000Oo0.O0000oO0().O00000o(appId, O0000o.O000o00o)) {
                            byte[] recordBytes = ((EventRecord) (ProtoMessage) recordBuilder.build()).toByteArray();
                            recordBuilder.setPayload(O0000o0O().O000000o(recordBytes));
                        }
                        batchBuilder.addEvent(recordBuilder);
                    }
                    // The readable dump is only built when level-2 logging is on, so the extra
                    // serialization is skipped in normal runs.
                    String debugDump = O0000Oo0.getLogger().O000000o(2)
                            ? O0000o0O().O000000o((EventBatch) (ProtoMessage) batchBuilder.build()) : null;
                    O0000o0O();
                    byte[] body = ((EventBatch) (ProtoMessage) batchBuilder.build()).toByteArray();
                    String urlString = O0000o.O0000o.O000000o(null);
                    try {
                        URL url = new URL(urlString);
                        // At least one bundle must be present; an empty list would throw here,
                        // after the URL was parsed.
                        Preconditions.checkArgument(!rowIds.isEmpty());
                        if (O0000oOo != null) {
                            O0000Oo0.getLogger().getErrorLogger()
                                    .logMessage("Set uploading progress before finishing the previous upload");
                        } else {
                            O0000oOo = new ArrayList<>(rowIds);
                        }
                        // The attempt time goes into the same field the scheduler reads as the
                        // last failure time. Until the success path resets it to 0, a lost
                        // response counts as a failed attempt for backoff.
                        O0000Oo0.O0000oO().O00000oo.O000000o(now);
                        // With no records the batch has no app info to read, so "?" is logged
                        // instead.
                        String uploadAppId = bundleCount > 0 ? batchBuilder.getAppInfo().getAppId() : "?";
                        O0000Oo0.getLogger().getVerboseLogger()
                                .logMessageWithThreeArgs("Uploading data. app, uncompressed size, data", uploadAppId,
                                Integer.valueOf(body.length), debugDump);
                        // Marked before queuing so O0000oo keeps the queued runnables waiting
                        // until the response handler clears it.
                        O0000o_2 = true;
                        O00Ooo00 networkManager = O0000OoO();
                        O0O0OO0 callback = new O0O0OO0(this, appId);
                        networkManager.O0000O0o();
                        networkManager.O0000o0();
                        Preconditions.checkNotNull(url);
                        Preconditions.checkNotNull((Object) body);
                        Preconditions.checkNotNull(callback);
                        // The request goes out with the row data as its body and no extra headers.
                        // The O0O0OO0 callback is given the app id of this batch.
                        networkManager.O00000Oo().O00000Oo(new O00OooO0(networkManager, appId, url, body, null, callback));
                    } catch (MalformedURLException e) {
                        O0000Oo0.getLogger().getErrorLogger()
                                .logMessageWithTwoArgs("Failed to parse upload URL. Not uploading. appId",
                                AppLogger.wrapSensitive(appId), urlString);
                    }
                }
                return;
            }
            // No queue bundles at all: the rowid cap is dropped, and the store picks an app whose
            // config is older than the cutoff so its config can be fetched.
            O0000oo = -1L;
            String oldestAppId = O0000Ooo().O000000o(now - O0OoOo.O0000oo0());
            if (!TextUtils.isEmpty(oldestAppId)) {
                AppMetadata appMetadata = O0000Ooo().O00000Oo(oldestAppId);
                if (appMetadata != null) {
                    O000000o(appMetadata);
                }
            }
        } finally {
            // Runs on every exit, including the early returns above, so the flag never stays set
            // and the stop check always runs.
            O0000oO0 = false;
            O0000oo();
        }
    }

    @WorkerThread
    final void O0000oOO() {
        O00oOooO();
        O0000oO0();
        if (!O0000OoO_2) {
            O0000OoO_2 = true;
            O00oOooO();
            boolean checkExistingLock = O0000Oo0.O0000oO0().O000000o(O0000o.O000oo0o);
            boolean locked;
            FileLock lock;
            // A still-valid lock from an earlier attempt is reused only when the O000oo0o flag is
            // on; otherwise a new channel is opened and tryLock is called again.
            if (!checkExistingLock || (lock = O0000oO) == null || !lock.isValid()) {
                File filesDir = O0000Oo0.getContext().getFilesDir();
                File file = new File(filesDir, "google_app_measurement.db");
                locked = false;
                try {
                    O0000oOO = new RandomAccessFile(file, "rw").getChannel();
                    // tryLock returns null when another process holds the lock. That case is only
                    // logged, and locked stays false, so the version check below is skipped.
                    O0000oO = O0000oOO.tryLock();
                    if (O0000oO != null) {
                        O0000Oo0.getLogger().getVerboseLogger().logMessage("Storage concurrent access okay");
                        locked = true;
                    } else {
                        O0000Oo0.getLogger().getErrorLogger().logMessage("Storage concurrent data access panic");
                    }
                } catch (FileNotFoundException e) {
                    O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Failed to acquire storage lock", e);
                } catch (IOException e) {
                    O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Failed to access storage lock file", e);
                } catch (OverlappingFileLockException e) {
                    O0000Oo0.getLogger().getWarnLogger().logMessageWithArg("Storage lock already acquired", e);
                }
            } else {
                O0000Oo0.getLogger().getVerboseLogger().logMessage("Storage concurrent access okay");
                locked = true;
            }
            if (locked) {
                FileChannel channel = O0000oOO;
                O00oOooO();
                int previousVersion;
                if (channel != null && channel.isOpen()) {
                    ByteBuffer buffer = ByteBuffer.allocate(4);
                    try {
                        channel.position(0L);
                        // Anything but exactly four bytes counts as version 0. A fresh empty file
                        // returns -1 (end of file) and is not worth a warning; a partial read is.
                        int read = channel.read(buffer);
                        if (read == 4) {
                            ((Buffer) buffer).flip();
                            previousVersion = buffer.getInt();
                        } else {
                            if (read != -1) {
                                O0000Oo0.getLogger().getWarnLogger()
                                        .logMessageWithArg("Unexpected data length. Bytes read", Integer.valueOf(read));
                            }
                            previousVersion = 0;
                        }
                    } catch (IOException e) {
                        O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Failed to read from channel", e);
                        previousVersion = 0;
                    }
                } else {
                    O0000Oo0.getLogger().getErrorLogger().logMessage("Bad channel to read from");
                    previousVersion = 0;
                }
                int currentVersion = O0000Oo0.O000OO00().O00oOoOo();
                O00oOooO();
                O00OoOoO logger;
                Integer previous;
                Integer current;
                String message;
                // Version 0 stands for "unknown", so a missing or damaged file is always treated
                // as older and gets rewritten.
                if (previousVersion > currentVersion) {
                    logger = O0000Oo0.getLogger().getErrorLogger();
                    previous = previousVersion;
                    current = currentVersion;
                    message = "Panic: can't downgrade version. Previous, current version";
                } else {
                    if (previousVersion >= currentVersion) {
                        return;
                    }
                    boolean written = false;
                    FileChannel writeChannel = O0000oOO;
                    O00oOooO();
                    if (writeChannel != null && writeChannel.isOpen()) {
                        ByteBuffer buffer = ByteBuffer.allocate(4);
                        buffer.putInt(currentVersion);
                        ((Buffer) buffer).flip();
                        try {
                            // The file is truncated first, so a shorter write cannot leave old
                            // bytes behind. force(true) pushes data and metadata to disk before
                            // the size check.
                            writeChannel.truncate(0L);
                            if (O0000Oo0.O0000oO0().O000000o(O0000o.O00O00o)) {
                                int sdkInt = Build.VERSION.SDK_INT;
                            }
                            writeChannel.write(buffer);
                            writeChannel.force(true);
                            // Any size other than 4 after the write is logged, but written is
                            // still set to true, so the upgrade is logged as done.
                            if (writeChannel.size() != 4L) {
                                O0000Oo0.getLogger().getErrorLogger()
                                        .logMessageWithArg("Error writing to channel. Bytes written",
                                        Long.valueOf(writeChannel.size()));
                            }
                            written = true;
                        } catch (IOException e) {
                            O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Failed to write to channel", e);
                        }
                    } else {
                        O0000Oo0.getLogger().getErrorLogger().logMessage("Bad channel to read from");
                    }
                    AppLogger log = O0000Oo0.getLogger();
                    if (written) {
                        logger = log.getVerboseLogger();
                        previous = previousVersion;
                        current = currentVersion;
                        message = "Storage version upgraded. Previous, current version";
                    } else {
                        logger = log.getErrorLogger();
                        previous = previousVersion;
                        current = currentVersion;
                        message = "Storage version upgrade failed. Previous, current version";
                    }
                }
                // All three outcomes (downgrade, upgrade done, upgrade failed) share this single
                // log call with the same two version numbers.
                logger.O000000o(message, previous, current);
            }
        }
    }

    /**
     * Adds engagement time to a running total held in a user property: "_se" when session scoped,
     * "_lte" otherwise. The new total, such as stored 5000 plus 1200 giving 6200, is written into
     * the bundle builder, replacing an existing entry of that name or adding one. The total is
     * stored only when engagementTime is positive, so a zero still puts the current total into the
     * bundle without changing the store.
     */
    private final void O000000o(EventRecord.Builder builder, long engagementTime, boolean sessionScoped) {
        String propertyName;
        if (sessionScoped) {
            propertyName = "_se";
        } else {
            propertyName = "_lte";
        }
        O0O0o0 existing = O0000Ooo().O00000o0(builder.getAppId(), propertyName);
        O0O0o0 updated;
        // A stored row whose value is null counts as no total, and the sum starts from
        // engagementTime alone.
        if (existing != null && existing.O00000oO != null) {
            updated = new O0O0o0(builder.getAppId(), "auto", propertyName,
                    ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis(),
                    (Long) existing.O00000oO + engagementTime);
        } else {
            updated = new O0O0o0(builder.getAppId(), "auto", propertyName,
                    ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis(), engagementTime);
        }
        UserPropertyRecord.Builder propertyBuilder = UserPropertyRecord.newBuilder();
        propertyBuilder.setName(propertyName);
        propertyBuilder.setTimestampMillis(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
        propertyBuilder.setIntValue(((Long) updated.O00000oO).longValue());
        UserPropertyRecord userProperty = (UserPropertyRecord) propertyBuilder.build();
        boolean replaced = false;
        // O0O0OOO.O000000o returns the index of a same-named property or a negative number;
        // replacing in place keeps a single entry per name in the bundle.
        int index = O0O0OOO.O000000o(builder, propertyName);
        if (index >= 0) {
            builder.setUserProperty(index, userProperty);
            replaced = true;
        }
        if (!replaced) {
            builder.addUserProperty(userProperty);
        }
        if (engagementTime > 0L) {
            O0000Ooo().O000000o(updated);
            String scope;
            if (sessionScoped) {
                scope = "session-scoped";
            } else {
                scope = "lifetime";
            }
            SessionTracker.load();
            if (O0000Oo0.O0000oO0().O00000o(builder.getAppId(), O0000o.O00O0OOo)) {
                O0000Oo0.getLogger().getVerboseLogger()
                        .logMessageWithTwoArgs("Updated engagement user property. scope, value", scope, updated.O00000oO);
                return;
            }
            O0000Oo0.getLogger().getDebugLogger().logMessageWithTwoArgs("Updated engagement user property. scope, value", scope, updated.O00000oO);
        }
    }
	@WorkerThread
	final void O00000Oo(O0O0o0O appInfo) {
		this.O00oOooO();
		this.O0000oO0();
		Preconditions.checkNotNull(appInfo);
		Preconditions.checkNotEmpty(appInfo.O00000o);
		if (!this.O00000oO(appInfo)) {
			return;
		}
		AppMetadata appMetadata = this.O0000Ooo().O00000Oo(appInfo.O00000o);
		// Stored metadata without the O0000o0 id, while the new record carries O00000oO: the fetch
		// time is zeroed and the config component's O00000o is called, so the app's config counts
		// as unfetched.
		if (appMetadata != null && TextUtils.isEmpty(appMetadata.O0000o0()) && !TextUtils.isEmpty(appInfo.O00000oO)) {
			appMetadata.O0000OOo(0L);
			this.O0000Ooo().O000000o(appMetadata);
			this.O0000Oo().O00000o(appInfo.O00000o);
		}
		if (!appInfo.O0000OoO_2) {
			this.O00000o0(appInfo);
			return;
		}
		long millis = appInfo.O0000o0o;
		// A zero time in the record means "now"; every event and property written below uses this
		// one timestamp.
		if (millis == 0L) {
			millis = ((com.google.android.gms.common.util.DefaultClock) this.O0000Oo0.getClock()).currentTimeMillis();
		}
		if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Oooo)) {
			this.O0000Oo0.O000O0oo().O0000oo0();
		}
		int appType = appInfo.O0000o;
		// Only 0 and 1 are known app types; anything else is logged and handled as 0, so the
		// aggregate lookup below never sees another value.
		if (appType != 0 && appType != 1) {
			this.O0000Oo0.getLogger().getWarnLogger().logMessageWithTwoArgs("Incorrect app type, assuming installed app. appId, appType", AppLogger.wrapSensitive(appInfo.O00000o), Integer.valueOf(appType));
			appType = 0;
		}
		this.O0000Ooo().O0000ooO();
		try {
			if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Oooo)) {
				O0O0o0 userPropertyData = this.O0000Ooo().O00000o0(appInfo.O00000o, "_npa");
				// The manifest value is only applied when no "_npa" is stored or the stored one
				// came from origin "auto"; a value set by other origins is left alone.
				if (userPropertyData == null || "auto".equals(userPropertyData.O00000Oo)) {
					Boolean npaValue = appInfo.O0000oo0;
					if (npaValue != null) {
						O0O0OoO userAttributeParcel = new O0O0OoO("_npa", millis, Long.valueOf(npaValue.booleanValue() ? 1L : 0L), "auto");
						// Writes only when the value differs, so a launch with an unchanged
						// manifest value does not rewrite the property. A manifest value that was
						// removed deletes an existing "auto" property.
						if (userPropertyData == null || !userPropertyData.O00000oO.equals(userAttributeParcel.O0000O0o)) {
							this.O000000o(userAttributeParcel, appInfo);
						}
					} else if (userPropertyData != null) {
						this.O00000Oo(new O0O0OoO("_npa", millis, null, "auto"), appInfo);
					}
				}
			}
			AppMetadata appMetadata2 = this.O0000Ooo().O00000Oo(appInfo.O00000o);
			if (appMetadata2 != null) {
				this.O0000Oo0.O0000ooo();
				// A changed GMP app id invalidates everything stored for the app.
				if (O0O0o00.O000000o(appInfo.O00000oO, appMetadata2.O0000o0(), appInfo.O0000oOo, appMetadata2.O0000o0O())) {
					this.O0000Oo0.getLogger().getWarnLogger().O000000o("New GMP App Id passed in. Removing cached database data. appId", AppLogger.wrapSensitive(appMetadata2.O0000Ooo()));
					O00000o defaultDatabase = this.O0000Ooo();
					String packageName = appMetadata2.O0000Ooo();
					defaultDatabase.O0000o0();
					defaultDatabase.O0000O0o();
					Preconditions.checkNotEmpty(packageName);
					try {
						SQLiteDatabase writableDatabase = defaultDatabase.O0000oOo();
						String[] arrstring = new String[]{packageName};
						int deletedRows = writableDatabase.delete("events", "app_id=?", arrstring) + 0
								+ writableDatabase.delete("user_attributes", "app_id=?", arrstring)
								+ writableDatabase.delete("conditional_properties", "app_id=?", arrstring)
								+ writableDatabase.delete("apps", "app_id=?", arrstring)
								+ writableDatabase.delete("raw_events", "app_id=?", arrstring)
								+ writableDatabase.delete("raw_events_metadata", "app_id=?", arrstring)
								+ writableDatabase.delete("event_filters", "app_id=?", arrstring)
								+ writableDatabase.delete("property_filters", "app_id=?", arrstring)
								+ writableDatabase.delete("audience_filter_values", "app_id=?", arrstring);
						if (deletedRows > 0) {
							defaultDatabase.O00000o().O00oOooo().O000000o("Deleted application data. app, records", packageName, Integer.valueOf(deletedRows));
						}
					}
					catch (SQLiteException sQLiteException) {
						defaultDatabase.O00000o().O0000oO().O000000o("Error deleting application data. appId, error", AppLogger.wrapSensitive(packageName), sQLiteException);
					}
					appMetadata2 = null;
				}
			}
			if (appMetadata2 != null) {
				// The version code is compared unless it holds the -2147483648 marker, in which
				// case the version name is compared. Example: stored code 41 and record code 42
				// gives an "_au" event whose "_pv" holds the old version name.
				boolean bl4 = appMetadata2.O0000oo0() != -2147483648L && appMetadata2.O0000oo0() != appInfo.O0000o00;
				boolean bl5 = appMetadata2.O0000oo0() == -2147483648L && appMetadata2.O0000oOo() != null && !appMetadata2.O0000oOo().equals(appInfo.O00000oo);
				if (bl4 | bl5) {
					Bundle bundle2 = new Bundle();
					bundle2.putString("_pv", appMetadata2.O0000oOo());
					this.O000000o(new O0000o0O("_au", new O0000o0(bundle2), "auto", millis), appInfo);
				}
			}
			// Metadata is saved after the "_au" check, which needs the old stored version, and
			// before the aggregates are read.
			this.O00000o0(appInfo);
			O0000OoO eventAggregate;
			if (appType == 0) {
				eventAggregate = this.O0000Ooo().O000000o(appInfo.O00000o, "_f");
			} else if (appType != 1) {
				eventAggregate = null;
			} else {
				eventAggregate = this.O0000Ooo().O000000o(appInfo.O00000o, "_v");
			}
			// No "_f" or "_v" aggregate means the first-open or first-visit event was never logged
			// for this app.
			if (eventAggregate == null) {
				// Start of the next full hour.
				long nextHour = (millis / 3600000L + 1L) * 3600000L;
				if (appType == 0) {
					this.O000000o(new O0O0OoO("_fot", millis, Long.valueOf(nextHour), "auto"), appInfo);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000oO, O0000o.O000Oo00)) {
						this.O00oOooO();
						this.O0000Oo0.O0000oo0().O000000o(appInfo.O00000o);
					}
					this.O00oOooO();
					this.O0000oO0();
					Bundle bundle = new Bundle();
					// Default parameters of "_f". _uwa, _pfo, _sys and _sysu start at 0 and are
					// raised below only when the package data gives evidence.
					bundle.putLong("_c", 1L);
					bundle.putLong("_r", 1L);
					bundle.putLong("_uwa", 0L);
					bundle.putLong("_pfo", 0L);
					bundle.putLong("_sys", 0L);
					bundle.putLong("_sysu", 0L);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Ooo)) {
						bundle.putLong("_et", 1L);
					}
					if (appInfo.O0000oOO) {
						bundle.putLong("_dac", 1L);
					}
					O00000o store = this.O0000Ooo();
					String appId = appInfo.O00000o;
					Preconditions.checkNotEmpty(appId);
					store.O0000O0o();
					store.O0000o0();
					// The stored first-open count is read before "_f" is logged, so "_pfo" holds
					// the number of earlier first opens. A negative value is left out of the
					// bundle.
					long firstOpenCount = store.O0000OOo(appId, "first_open_count");
					if (this.O0000Oo0.getContext().getPackageManager() == null) {
						this.O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("PackageManager is null, first open report might be inaccurate. appId", AppLogger.wrapSensitive(appInfo.O00000o));
					} else {
						PackageInfo packageInfo;
						try {
							packageInfo = PackageHelperProvider.of(this.O0000Oo0.getContext()).getPackageInfo(appInfo.O00000o, 0);
						} catch (PackageManager.NameNotFoundException e) {
							this.O0000Oo0.getLogger().getErrorLogger().logMessageWithTwoArgs("Package info is null, first open report might be inaccurate. appId", AppLogger.wrapSensitive(appInfo.O00000o), e);
							packageInfo = null;
						}
						if (packageInfo != null) {
							long firstInstallTime = packageInfo.firstInstallTime;
							if (firstInstallTime != 0L) {
								boolean installedNow;
								// Different install and update times mean the package was updated
								// since install. "_uwa" is then set, unless the global O000oooO
								// flag is on and first opens were already counted. "_fi" is 1 only
								// when both times are equal.
								if (firstInstallTime != packageInfo.lastUpdateTime) {
									if (!this.O0000Oo0.O0000oO0().O000000o(O0000o.O000oooO) || firstOpenCount == 0L) {
										bundle.putLong("_uwa", 1L);
									}
									installedNow = false;
								} else {
									installedNow = true;
								}
								this.O000000o(new O0O0OoO("_fi", millis, Long.valueOf(installedNow ? 1L : 0L), "auto"), appInfo);
							}
						}
						ApplicationInfo applicationInfo;
						try {
							applicationInfo = PackageHelperProvider.of(this.O0000Oo0.getContext()).getApplicationInfo(appInfo.O00000o, 0);
						} catch (PackageManager.NameNotFoundException e) {
							this.O0000Oo0.getLogger().getErrorLogger().logMessageWithTwoArgs("Application info is null, first open report might be inaccurate. appId", AppLogger.wrapSensitive(appInfo.O00000o), e);
							applicationInfo = null;
						}
						if (applicationInfo != null) {
							// Bit 1 is ApplicationInfo.FLAG_SYSTEM and 0x80 is
							// FLAG_UPDATED_SYSTEM_APP; each sets its own parameter to 1.
							if ((applicationInfo.flags & 1) != 0) {
								bundle.putLong("_sys", 1L);
							}
							if ((applicationInfo.flags & 0x80) != 0) {
								bundle.putLong("_sysu", 1L);
							}
						}
					}
					if (firstOpenCount >= 0L) {
						bundle.putLong("_pfo", firstOpenCount);
					}
					this.O000000o(new O0000o0O("_f", new O0000o0(bundle), "auto", millis), appInfo);
				} else if (appType == 1) {
					this.O000000o(new O0O0OoO("_fvt", millis, Long.valueOf(nextHour), "auto"), appInfo);
					this.O00oOooO();
					this.O0000oO0();
					Bundle bundle = new Bundle();
					bundle.putLong("_c", 1L);
					bundle.putLong("_r", 1L);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Ooo)) {
						bundle.putLong("_et", 1L);
					}
					if (appInfo.O0000oOO) {
						bundle.putLong("_dac", 1L);
					}
					this.O000000o(new O0000o0O("_v", new O0000o0(bundle), "auto", millis), appInfo);
				}
				// Unless the O000OooO flag is on, a matching "_e" with "_et" 1 follows the first
				// open or visit. It also gets "_fr" 1 when O000Ooo is on.
				if (!this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000OooO)) {
					Bundle bundle = new Bundle();
					bundle.putLong("_et", 1L);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Ooo)) {
						bundle.putLong("_fr", 1L);
					}
					this.O000000o(new O0000o0O("_e", new O0000o0(bundle), "auto", millis), appInfo);
				}
			} else if (appInfo.O0000Ooo) {
				Bundle bundle = new Bundle();
				this.O000000o(new O0000o0O("_cd", new O0000o0(bundle), "auto", millis), appInfo);
			}
			this.O0000Ooo().O0000oOO();
		}
		finally {
			this.O0000Ooo().O0000ooo();
		}
	}

	@WorkerThread
	final void O000000o(O0000o0O events, O0O0o0O appInfo) {
		O0000o0O eventRecord = events;
		Preconditions.checkNotNull(appInfo);
		Preconditions.checkNotEmpty(appInfo.O00000o);
		this.O00oOooO();
		this.O0000oO0();
		String appId = appInfo.O00000o;
		long l = events.O0000O0o;
		// The utility's validation comes first, and a rejected event is dropped before the record
		// is even checked for being enabled.
		if (!this.O0000o0O().O000000o(events, appInfo)) {
			return;
		}
		if (!appInfo.O0000OoO_2) {
			this.O00000o0(appInfo);
			return;
		}
		// With the O000o0Oo flag and a non-null list, only listed names pass. Passing events are
		// copied with "ga_safelisted" 1; a null list lets every event through unmarked.
		if (this.O0000Oo0.O0000oO0().O00000o(appId, O0000o.O000o0Oo)) {
			List<String> safelist = appInfo.O0000ooO;
			if (safelist != null) {
				if (!safelist.contains(events.O00000o)) {
					this.O0000Oo0.getLogger().getDebugLogger().logMessageWithThreeArgs("Dropping non-safelisted event. appId, event name, origin", appId, events.O00000o, events.O00000oo_2);
					return;
				}
				Bundle bundle = events.O00000oO.O00000Oo();
				bundle.putLong("ga_safelisted", 1L);
				eventRecord = new O0000o0O(events.O00000o, new O0000o0(bundle), events.O00000oo_2, events.O0000O0o);
			}
		}
		this.O0000Ooo().O0000ooO();
		try {
			O00000o timedOutStore = this.O0000Ooo();
			Preconditions.checkNotEmpty(appId);
			timedOutStore.O0000O0o();
			timedOutStore.O0000o0();
			List<O0O0ooO> timedOut;
			// A negative event time cannot be compared with the stored timestamps, so each of the
			// three queries is replaced by an empty list after a log line.
			if (l < 0L) {
				timedOutStore.O00000o().O0000oo0().O000000o("Invalid time querying timed out conditional properties", AppLogger.wrapSensitive(appId), Long.valueOf(l));
				timedOut = Collections.emptyList();
			} else {
				// abs is used, so a creation time far enough in either direction from the event
				// time counts as timed out.
				timedOut = timedOutStore.O000000o("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout", new String[]{appId, String.valueOf(l)});
			}
			for (O0O0ooO conditionalUserProperty : timedOut) {
				if (conditionalUserProperty != null) {
					SessionTracker.touch();
					O00OoOoO logger;
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O00O0OOo)) {
						logger = this.O0000Oo0.getLogger().getVerboseLogger();
					} else {
						logger = this.O0000Oo0.getLogger().getDebugLogger();
					}
					logger.O000000o("User property timed out", conditionalUserProperty.O00000o, this.O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO), conditionalUserProperty.O00000oo.O000000o());
					O0000o0O timedOutEvent = conditionalUserProperty.O0000Oo;
					if (timedOutEvent != null) {
						// The timeout event is logged with the current event time l, and then the
						// conditional row is deleted.
						this.O00000Oo(new O0000o0O(timedOutEvent, l), appInfo);
					}
					this.O0000Ooo().O00000oO(appId, conditionalUserProperty.O00000oo.O00000oO);
				}
			}
			O00000o expiredStore = this.O0000Ooo();
			Preconditions.checkNotEmpty(appId);
			expiredStore.O0000O0o();
			expiredStore.O0000o0();
			List<O0O0ooO> expired;
			if (l < 0L) {
				expiredStore.O00000o().O0000oo0().O000000o("Invalid time querying expired conditional properties", AppLogger.wrapSensitive(appId), Long.valueOf(l));
				expired = Collections.emptyList();
			} else {
				expired = expiredStore.O000000o("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live", new String[]{appId, String.valueOf(l)});
			}
			List<O0000o0O> expiredEvents = new ArrayList<>(expired.size());
			for (O0O0ooO conditionalUserProperty : expired) {
				if (conditionalUserProperty != null) {
					SessionTracker.touch();
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O00O0OOo)) {
						this.O0000Oo0.getLogger().getVerboseLogger().O000000o("User property expired", conditionalUserProperty.O00000o, this.O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO), conditionalUserProperty.O00000oo.O000000o());
					} else {
						this.O0000Oo0.getLogger().getDebugLogger().O000000o("User property expired", conditionalUserProperty.O00000o, this.O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO), conditionalUserProperty.O00000oo.O000000o());
					}
					// The user attribute itself is deleted before its conditional row. The expiry
					// events are only collected here and logged after the loop, so logging cannot
					// run while the list is still being read.
					this.O0000Ooo().O00000Oo(appId, conditionalUserProperty.O00000oo.O00000oO);
					O0000o0O expiredEvent = conditionalUserProperty.O0000o0;
					if (expiredEvent != null) {
						expiredEvents.add(expiredEvent);
					}
					this.O0000Ooo().O00000oO(appId, conditionalUserProperty.O00000oo.O00000oO);
				}
			}
			int n = expiredEvents.size();
			int n2 = 0;
			while (n2 < n) {
				O0000o0O expiredEvent = expiredEvents.get(n2);
				++n2;
				this.O00000Oo(new O0000o0O(expiredEvent, l), appInfo);
			}
			O00000o triggeredStore = this.O0000Ooo();
			String eventName = eventRecord.O00000o;
			Preconditions.checkNotEmpty(appId);
			Preconditions.checkNotEmpty(eventName);
			triggeredStore.O0000O0o();
			triggeredStore.O0000o0();
			List<O0O0ooO> triggered;
			if (l < 0L) {
				triggeredStore.O00000o().O0000oo0().O000000o("Invalid time querying triggered conditional properties", AppLogger.wrapSensitive(appId), triggeredStore.O0000Oo0().O000000o(eventName), Long.valueOf(l));
				triggered = Collections.emptyList();
			} else {
				// Only inactive properties for this event name, created within their trigger
				// timeout of l, are activated.
				triggered = triggeredStore.O000000o("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout", new String[]{appId, eventName, String.valueOf(l)});
			}
			List<O0000o0O> triggeredEvents = new ArrayList<>(triggered.size());
			for (O0O0ooO conditionalUserProperty : triggered) {
				if (conditionalUserProperty != null) {
					O0O0OoO value = conditionalUserProperty.O00000oo;
					O0O0o0 userPropertyData = new O0O0o0(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oO, value.O00000oO, l, value.O000000o());
					String message;
					O00OoOoO logger;
					Object appIdArg;
					String propertyName;
					Object propertyValue;
					// O000000o returns false when the user property limit is reached. The property
					// is still marked active and saved below, and only the log level and message
					// differ.
					if (this.O0000Ooo().O000000o(userPropertyData)) {
						SessionTracker.touch();
						boolean verbose = this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O00O0OOo);
						message = "User property triggered";
						if (verbose) {
							logger = this.O0000Oo0.getLogger().getVerboseLogger();
						} else {
							logger = this.O0000Oo0.getLogger().getDebugLogger();
						}
						appIdArg = conditionalUserProperty.O00000o;
						propertyName = this.O0000Oo0.O00oOooO().O00000o0(userPropertyData.O00000o0);
						propertyValue = userPropertyData.O00000oO;
					} else {
						logger = this.O0000Oo0.getLogger().getErrorLogger();
						message = "Too many active user properties, ignoring";
						appIdArg = AppLogger.wrapSensitive(conditionalUserProperty.O00000o);
						propertyName = this.O0000Oo0.O00oOooO().O00000o0(userPropertyData.O00000o0);
						propertyValue = userPropertyData.O00000oO;
					}
					logger.O000000o(message, appIdArg, propertyName, propertyValue);
					O0000o0O triggerEvent = conditionalUserProperty.O0000Ooo;
					if (triggerEvent != null) {
						triggeredEvents.add(triggerEvent);
					}
					// The value is rebuilt from the stored user property, so the conditional row
					// carries the timestamp l at which it fired.
					conditionalUserProperty.O00000oo = new O0O0OoO(userPropertyData);
					conditionalUserProperty.O0000OOo = true;
					this.O0000Ooo().O000000o(conditionalUserProperty);
				}
			}
			// The triggering event is recorded first, and only then the events attached to the
			// properties it activated.
			this.O00000Oo(eventRecord, appInfo);
			int n3 = triggeredEvents.size();
			int n4 = 0;
			while (n4 < n3) {
				O0000o0O triggerEvent = triggeredEvents.get(n4);
				++n4;
				this.O00000Oo(new O0000o0O(triggerEvent, l), appInfo);
			}
			this.O0000Ooo().O0000oOO();
		}
		finally {
			this.O0000Ooo().O0000ooo();
		}
	}

    @WorkerThread
    final void O000000o(O0000o0O event, String appId) {
        AppMetadata appMetadata = O0000Ooo().O00000Oo(appId);
        if (appMetadata == null || TextUtils.isEmpty(appMetadata.O0000oOo())) {
            this.O0000Oo0.getLogger().getDebugLogger().logMessageWithArg("No app data available; dropping event", appId);
            return;
        }
        Boolean appVersionMatch = this.O00000Oo(appMetadata);
        if (appVersionMatch == null) {
            if (!"_ui".equals(event.O00000o)) {
                this.O0000Oo0.getLogger().getWarnLogger().logMessageWithArg("Could not find package. appId", AppLogger.wrapSensitive(appId));
            }
        } else if (!appVersionMatch.booleanValue()) {
            this.O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("App version does not match; dropping event. appId", AppLogger.wrapSensitive(appId));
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
        String gaAppId = this.O0000Oo0.O0000oO0().O00000o(appMetadata.O0000Ooo(), O0000o.O000ooO0) ? appMetadata.O0000o0o() : null;
        O000000o(event, new O0O0o0O(appId, appInstanceId, appVersion, gmpAppId, firstOpenCount, currentDayOfYear, deprecatedAdid, null, currentDebugMode, false, datalayerName, daynum, 0, 0, isMeasurementEnabled, basicPlatformInfo, false, advertisingId, savedAppMeasurement, appStartupTime, batchedIIDs, gaAppId));
    }

    @WorkerThread
    private final void O000000o(AppMetadata appMetadata) {
        this.O00oOooO();
        GaFlagsProvider.initGaFlags();
        // With the O000ooO0 flag, the O0000o0o id also counts, so all three ids must be empty for
        // the shortcut; without the flag only two are checked.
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
            this.O0000Oo0.getLogger().getVerboseLogger().O000000o("Fetching remote configuration", appMetadata.O0000Ooo());
            RemoteConfig cachedConfig = this.O0000Oo().O000000o(appMetadata.O0000Ooo());
            String lastModified = this.O0000Oo().O00000Oo(appMetadata.O0000Ooo());
            Map map = null;
            if (!(cachedConfig == null || TextUtils.isEmpty(lastModified))) {
                map = new ArrayMap<>();
                map.put("If-Modified-Since", lastModified);
            }
            // Marked before queuing so O0000oo holds back the queued runnables until the config
            // response handler clears the flag.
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
            this.O0000Oo0.getLogger().getErrorLogger().O000000o("Failed to parse config URL. Not fetching. appId", AppLogger.wrapSensitive(appMetadata.O0000Ooo()), urlString);
        }
    }

    // Creates and initializes the storage and upload components.
    static void access$2100(O0O0O0o processor, O0O0OOo options) {
        // Must run on the worker thread. The store is created first because the components built
        // after it receive this processor and reach the store through it.
        processor.O0000Oo0.getTaskRunner().assertWorkerThread();
        O00000o dataStore = new O00000o(processor);
        dataStore.O0000o0O();
        processor.O00000o0 = dataStore;
        // The config component from the constructor is registered with the core's config object
        // before the other components are created.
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
        // The two counters are raised by O0000O0o() and O0000oOo(). A difference is only logged,
        // and the instance is still marked ready.
        if (processor.O0000o0 != processor.O0000o0O) {
            processor.O0000Oo0.getLogger().getErrorLogger().logMessageWithTwoArgs("Not all upload components initialized", Integer.valueOf(processor.O0000o0), Integer.valueOf(processor.O0000o0O));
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
        // A non-zero result is an error code. It is reported with "_ev", the name cut to 24
        // characters, and the full name length, which is 0 for a null name.
        int nameError = this.O0000Oo0.O0000ooo().O00000Oo(userProperty.O00000oO);
        if (nameError != 0) {
            this.O0000Oo0.O0000ooo();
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
            // Only string values report a length; numbers, booleans and null report 0.
            int valueLength = (rawValue == null || (!(rawValue instanceof String) && !(rawValue instanceof CharSequence))) ? 0 : String.valueOf(rawValue).length();
            O0O0o00 validator = this.O0000Oo0.O0000ooo();
            String appId = appMetadata.O00000o;
            validator.O000000o(valueError, "_ev", truncatedName, valueLength);
            return;
        }
        // The utility may convert the value. A null result ends the call with no log and no error
        // event.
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
            // Example: a stored "_sno" of 4 writes 5. A stored value that is not a Long is logged.
            // With the O00O0Oo flag, the count is then recovered from the O00000o0 field of the
            // "_s" aggregate, and 0 is used if there is none, so the first session gets number 1.
            if (storedSessionNumber != null && (storedValue = storedSessionNumber.O00000oO) instanceof Long) {
                lastSessionNumber = (Long) storedValue;
            } else {
                if (storedSessionNumber != null) {
                    this.O0000Oo0.getLogger().getWarnLogger().logMessageWithArg("Retrieved last session number from database does not contain a valid (long) value", storedSessionNumber.O00000oO);
                }
                if (this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O00O0Oo)) {
                    O0000OoO lastSessionEvent = O0000Ooo().O000000o(appMetadata.O00000o, "_s");
                    if (lastSessionEvent != null) {
                        lastSessionNumber = lastSessionEvent.O00000o0;
                        this.O0000Oo0.getLogger().getVerboseLogger().logMessageWithArg("Backfill the session number. Last used session number", Long.valueOf(lastSessionNumber));
                    }
                }
            }
            // The recursive call uses the name "_sno", so it cannot enter this "_sid" branch
            // again. It runs its own bracket before the "_sid" bracket below opens.
            O000000o(new O0O0OoO("_sno", setTimestamp, Long.valueOf(lastSessionNumber + 1L), origin), appMetadata);
        }
        String appId = appMetadata.O00000o;
        String propertyOrigin = userProperty.O0000Oo0;
        String propertyName = userProperty.O00000oO;
        long propertyTimestamp = userProperty.O00000oo;
        O0O0o0 userAttribute = new O0O0o0(appId, propertyOrigin, propertyName, propertyTimestamp, value);
        UserPropertyLogFlags.init();
        (this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O00O0OOo) ? this.O0000Oo0.getLogger().getVerboseLogger() : this.O0000Oo0.getLogger().getDebugLogger()).O000000o("Setting user property", this.O0000Oo0.O00oOooO().O00000o0(userAttribute.O00000o0), value);
        O0000Ooo().O0000ooO();
        try {
            O00000o0(appMetadata);
            boolean inserted = O0000Ooo().O000000o(userAttribute);
            O0000Ooo().O0000oOO();
            if (inserted) {
                UserPropertyLogFlags.init();
                if (!this.O0000Oo0.O0000oO0().O00000o(appMetadata.O00000o, O0000o.O00O0OOo)) {
                    this.O0000Oo0.getLogger().getDebugLogger().O000000o("User property set", this.O0000Oo0.O00oOooO().O00000o0(userAttribute.O00000o0), userAttribute.O00000oO);
                }
            } else {
                this.O0000Oo0.getLogger().getErrorLogger().O000000o("Too many unique user properties are set. Ignoring user property", this.O0000Oo0.O00oOooO().O00000o0(userAttribute.O00000o0), userAttribute.O00000oO);
                O0O0o00 validator = this.O0000Oo0.O0000ooo();
                String failedAppId = appMetadata.O00000o;
                // Error 9 goes out with no parameter name or value, unlike the name and value
                // errors above.
                validator.O000000o(9, null, null, 0);
            }
        } finally {
            O0000Ooo().O0000ooo();
        }
    }

    @WorkerThread
    final void O000000o(O0O0o0O appMetadata) {
        // The reset deletes this app's queue rows, which an upload may still be waiting on. The
        // snapshot lets the response handler skip those ids instead of treating the failed delete
        // as a database error.
        if (this.O0000oOo != null) {
            this.O0000oo0 = new ArrayList<>();
            this.O0000oo0.addAll(this.O0000oOo);
        }
        O00000o store = O0000Ooo();
        String appId = appMetadata.O00000o;
        Preconditions.checkNotEmpty(appId);
        store.O0000O0o();
        store.O0000o0();
        try {
            SQLiteDatabase database = store.O0000oOo();
            String[] whereArgs = {appId};
            // The queue table is included here, unlike the id-change cleanup in O00000Oo(O0O0o0O),
            // so bundles already built for the app are dropped too.
            int deleted = 0 + database.delete("apps", "app_id=?", whereArgs) + database.delete("events", "app_id=?", whereArgs) + database.delete("user_attributes", "app_id=?", whereArgs) + database.delete("conditional_properties", "app_id=?", whereArgs) + database.delete("raw_events", "app_id=?", whereArgs) + database.delete("raw_events_metadata", "app_id=?", whereArgs) + database.delete("queue", "app_id=?", whereArgs) + database.delete("audience_filter_values", "app_id=?", whereArgs) + database.delete("main_event_params", "app_id=?", whereArgs);
            if (deleted > 0) {
                store.O00000o().O00oOooo().O000000o("Reset analytics data. app, records", appId, Integer.valueOf(deleted));
            }
        } catch (SQLiteException e) {
            store.O00000o().O0000oO().O000000o("Error resetting analytics data. appId, error", AppLogger.wrapSensitive(appId), e);
        }
        AppResetFlags.init();
        if (this.O0000Oo0.O0000oO0().O000000o(O0000o.O000ooo)) {
            if (appMetadata.O0000OoO_2) {
                O00000Oo(appMetadata);
            }
        } else {
            Context context = this.O0000Oo0.getContext();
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
                this.O0000Oo0.getLogger().getErrorLogger().logMessage("PackageManager is null, can not log app install information");
            } else {
                String installerPackageName;
                try {
                    installerPackageName = packageManager.getInstallerPackageName(packageName);
                } catch (IllegalArgumentException e2) {
                    this.O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Error retrieving installer package name. appId", AppLogger.wrapSensitive(packageName));
                    installerPackageName = "Unknown";
                }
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
                        versionCode = Integer.MIN_VALUE;
                    }
                    // The version code is widened to long, so -2147483648 stays the "no code"
                    // marker that O00000Oo(AppMetadata) checks.
                    long versionCodeLong = (long) versionCode;
                    this.O0000Oo0.O0000oO0().O0000o00();
                    long firstLaunchDate = this.O0000Oo0.O0000ooo().O000000o(context, packageName);
                    GaFlagsProvider.initGaFlags();
                    // As in the other record builders, the last id is only kept when the O000ooO0
                    // flag is on for the package.
                    String gaId = this.O0000Oo0.O0000oO0().O00000o(packageName, O0000o.O000ooO0) ? gaAppId : null;
                    installRecord = new O0O0o0O(packageName, appInstanceId, versionName, versionCodeLong, appStore, 22048, firstLaunchDate, null, currentDebugMode, false, "", 0, installTimestamp, 0, isMeasurementEnabled, basicPlatformInfo, false, advertisingId, null, 0, null, gaId);
                } catch (PackageManager.NameNotFoundException e3) {
                    this.O0000Oo0.getLogger().getErrorLogger().logMessageWithTwoArgs("Error retrieving newly installed package info. appId, appName", AppLogger.wrapSensitive(packageName), appLabel);
                }
            }
            if (appMetadata.O0000OoO_2) {
                O00000Oo(installRecord);
            }
        }
    }

    /**
     * Returns the single instance, creating it on first use. The second null check inside the
     * class lock stops two threads that both saw null from building two instances. The context and
     * its application context must be non-null on every call, not only the first.
     */
    public static O0O0O0o O000000o(Context context) {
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
     * Adds an "_err" parameter with the code and an "_ev" parameter with the description, unless
     * the event already has an "_err". The first error recorded on an event is the one that stays.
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
        errorBuilder.setValue(Long.valueOf((long) errorCode).longValue());
        EventParam build = (EventParam) errorBuilder.build();
        EventParam.Builder eventNameBuilder = EventParam.newBuilder();
        eventNameBuilder.setName("_ev");
        eventNameBuilder.setStringValue(description);
        EventParam build2 = (EventParam) eventNameBuilder.build();
        builder.addParams(build);
        builder.addParams(build2);
    }

    /**
     * Removes only the first parameter with this name; later duplicates stay. A missing name
     * changes nothing.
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
     * Sets the bundle's min and max values to the smallest and largest event timestamps. Starting
     * at Long.MAX_VALUE and Long.MIN_VALUE makes any timestamp replace them. An empty bundle keeps
     * those two values.
     */
    private static void O000000o(EventBundle.Builder bundle) {
        bundle.setMinValue(Long.MAX_VALUE);
        bundle.setMaxValue(Long.MIN_VALUE);
        for (int i = 0; i < bundle.getCount(); i++) {
            EventProto event = bundle.getEvent(i);
            if (event.getTimestamp() < bundle.getMinValue()) {
                bundle.setMinValue(event.getTimestamp());
            }
            if (event.getTimestamp() > bundle.getMaxValue()) {
                bundle.setMaxValue(event.getTimestamp());
            }
        }
    }

    /**
     * Guard used by every component accessor: a missing component and one whose O0000o00() is
     * false both throw IllegalStateException, and the message names the class in the second case.
     */
    private static void O000000o(O0O00o0 component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        } else if (!component.O0000o00()) {
            String valueOf = String.valueOf(component.getClass());
            throw new IllegalStateException(new StringBuilder(valueOf.length() + 27).append("Component not initialized: ").append(valueOf).toString());
        }
    }

    @WorkerThread
    private final boolean O000000o(long timestamp) {
        O0000Ooo().O0000ooO();
        try {
            // The collector lives for this pass only; its lists stay null when no raw event is
            // loaded, and that is how the check after the query block detects an empty pass.
            O000000o batch = new O000000o(null);
            O00000o store = O0000Ooo();
            // -1 means no rowid cap; otherwise only raw events at or below the cap set for this
            // upload round are read.
            long lastAppTime = this.O0000oo;
            Preconditions.checkNotNull(batch);
            store.O0000O0o();
            store.O0000o0();
            Cursor cursor = null;
            String queryAppId = null;
            try {
                SQLiteDatabase db = store.O0000oOo();

                // Loads the metadata and the raw events of the first app with pending events into the batch
                readEvents: {
                    String fingerprint;
                    if (TextUtils.isEmpty(null)) {
                        String[] pkg;
                        if (lastAppTime != -1L) {
                            pkg = new String[] { String.valueOf(lastAppTime), String.valueOf(timestamp) };
                        } else {
                            pkg = new String[] { String.valueOf(timestamp) };
                        }
                        String selectQuery = lastAppTime != -1L ? "rowid <= ? and " : "";
                        // The first raw event, in rowid order, among apps whose config was fetched
                        // at or after the timestamp picks both the app and the metadata
                        // fingerprint for this pass.
                        cursor = db.rawQuery(new StringBuilder(selectQuery.length() + 148).append("select app_id, metadata_fingerprint from raw_events where ").append(selectQuery).append("app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;").toString(), pkg);
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break readEvents;
                        }
                        queryAppId = cursor.getString(0);
                        fingerprint = cursor.getString(1);
                        cursor.close();
                    } else {
                        String[] args = lastAppTime != -1L ? new String[] { null, String.valueOf(lastAppTime) } : new String[] { null };
                        String tagFilter = lastAppTime != -1L ? " and rowid <= ?" : "";
                        cursor = db.rawQuery(new StringBuilder(tagFilter.length() + 84).append("select metadata_fingerprint from raw_events where app_id = ?").append(tagFilter).append(" order by rowid limit 1;").toString(), args);
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break readEvents;
                        }
                        fingerprint = cursor.getString(0);
                        cursor.close();
                    }

                    // Two rows are requested only to detect duplicates; the first one is used, and
                    // a second only causes a warning.
                    cursor = db.query("raw_events_metadata", new String[] { "metadata" }, "app_id = ? and metadata_fingerprint = ?", new String[] { queryAppId, fingerprint }, null, null, "rowid", "2");
                    if (!cursor.moveToFirst()) {
                        store.O00000o().O0000oO().O000000o("Raw event metadata record is missing. appId", AppLogger.wrapSensitive(queryAppId));
                        cursor.close();
                        break readEvents;
                    }
                    byte[] metadataBlob = cursor.getBlob(0);
                    EventRecord metadata;
                    try {
                        // Unreadable metadata is logged as data loss and ends the pass with no
                        // events. Its raw rows stay and are picked again next time.
                        metadata = (EventRecord) O0O0OOO.O000000o(EventRecord.newBuilder(), metadataBlob).build();
                    } catch (IOException e) {
                        store.O00000o().O0000oO().O000000o("Data loss. Failed to merge raw event metadata. appId", AppLogger.wrapSensitive(queryAppId), e);
                        cursor.close();
                        break readEvents;
                    }
                    if (cursor.moveToNext()) {
                        store.O00000o().O0000oo0().O000000o("Get multiple raw event metadata records, expected one. appId", AppLogger.wrapSensitive(queryAppId));
                    }
                    cursor.close();
                    batch.O000000o(metadata);

                    String selection;
                    String[] selectionArgs;
                    if (lastAppTime != -1L) {
                        selectionArgs = new String[] { queryAppId, fingerprint, String.valueOf(lastAppTime) };
                        selection = "app_id = ? and metadata_fingerprint = ? and rowid <= ?";
                    } else {
                        selectionArgs = new String[] { queryAppId, fingerprint };
                        selection = "app_id = ? and metadata_fingerprint = ?";
                    }
                    // Raw events are read in rowid order, so the batch follows the order events
                    // were written.
                    cursor = db.query("raw_events", new String[] { "rowid", "name", "timestamp", "data" }, selection, selectionArgs, null, null, "rowid", null);
                    if (!cursor.moveToFirst()) {
                        store.O00000o().O0000oo0().O000000o("Raw event data disappeared while in transaction. appId", AppLogger.wrapSensitive(queryAppId));
                    } else {
                        do {
                            long rowId = cursor.getLong(0);
                            byte[] data = cursor.getBlob(3);
                            AnalyticsEvent.Builder rawEvent;
                            try {
                                rawEvent = O0O0OOO.O000000o(AnalyticsEvent.newBuilder(), data);
                            } catch (IOException e) {
                                store.O00000o().O0000oO().O000000o("Data loss. Failed to merge raw event. appId", AppLogger.wrapSensitive(queryAppId), e);
                                // continue in a do-while jumps to the moveToNext condition, so an
                                // unreadable row is skipped. It is not in the collector's id list,
                                // so it is not deleted with the batch.
                                continue;
                            }
                            rawEvent.setName(cursor.getString(1));
                            rawEvent.setTimestamp(cursor.getLong(2));
                            // The collector returns false when the event falls in another hour,
                            // would reach the size limit, or fills the count limit. Only in the
                            // last case was the event already added.
                            if (!batch.O000000o(rowId, (AnalyticsEvent) rawEvent.build())) {
                                break;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                store.O00000o().O0000oO().O000000o("Data loss. Error selecting raw event. appId", AppLogger.wrapSensitive(queryAppId), e);
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable t) {
                if (cursor != null) {
                    cursor.close();
                }
                throw t;
            }

            // From here on the bundle is built from the metadata record with its events cleared,
            // and events are added back one by one.
            if (batch.O00000o0 != null && !batch.O00000o0.isEmpty()) {
                EventRecord.Builder bundle = batch.O000000o.toBuilder();
                bundle.clearEvents();
                // With the O000OooO flag the engagement total is summed once after all merges;
                // without it, "_e" durations are summed while the loop runs.
                boolean sumEngagementAfterMerge = O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000OooO);
                int screenViewIndex = -1;
                AnalyticsEvent.Builder pendingEngagement = null;
                long engagementTime = 0L;
                boolean hasRealtime = false;
                int eventCount = 0;
                int engagementIndex = -1;
                AnalyticsEvent.Builder pendingScreenView = null;

                for (int i = 0; i < batch.O00000o0.size(); i++) {
                    AnalyticsEvent.Builder event = batch.O00000o0.get(i).toBuilder();

                    // Blacklisted events are left out of the bundle, but their raw rows are still
                    // deleted with the batch. Error 11 is reported unless the app passes either
                    // config check or the event is itself "_err".
                    if (O0000Oo().O00000Oo(batch.O000000o.getAppId(), event.getName())) {
                        O0000Oo0.getLogger().getWarnLogger().O000000o("Dropping blacklisted raw event. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()), O0000Oo0.O00oOooO().O000000o(event.getName()));
                        boolean isDBAccess = O0000Oo().O0000O0o(batch.O000000o.getAppId()) || O0000Oo().O0000OOo(batch.O000000o.getAppId());
                        if (!isDBAccess && !"_err".equals(event.getName())) {
                            O0O0o00 utils = O0000Oo0.O0000ooo();
                            batch.O000000o.getAppId();
                            utils.O000000o(11, "_ev", event.getName(), 0);
                        }
                    } else {
                        boolean isConversion = O0000Oo().O00000o0(batch.O000000o.getAppId(), event.getName());
                        boolean eventInList = isConversion;
                        if (!isConversion) {
                            O0000o0O();
                            String name = event.getName();
                            Preconditions.checkNotEmpty(name);
                            // The hash-code switch only narrows the name, and each case's equals
                            // call decides, so only the exact names "_in", "_ug" and "_ui" are
                            // handled like conversions here.
                            switch (name.hashCode()) {
                                case 94660:
                                    eventInList = name.equals("_in");
                                    break;
                                case 95025:
                                    eventInList = name.equals("_ug");
                                    break;
                                case 95027:
                                    eventInList = name.equals("_ui");
                                    break;
                                default:
                                    eventInList = false;
                                    break;
                            }
                        }

                        // Conversions and the install/update events get the "_c" and "_r" parameters
                        if (eventInList) {
                            boolean hasConversionParam = false;
                            boolean isSystemEvent = false;
                            for (int j = 0; j < event.getParamCount(); j++) {
                                if ("_c".equals(event.getParam(j).getName())) {
                                    EventParam.Builder handle = event.getParam(j).toBuilder();
                                    handle.setLongValue(1L);
                                    event.setParam(j, (EventParam) handle.build());
                                    hasConversionParam = true;
                                } else if ("_r".equals(event.getParam(j).getName())) {
                                    EventParam.Builder handle = event.getParam(j).toBuilder();
                                    handle.setLongValue(1L);
                                    event.setParam(j, (EventParam) handle.build());
                                    isSystemEvent = true;
                                }
                            }

                            if (!hasConversionParam && isConversion) {
                                O0000Oo0.getLogger().getVerboseLogger().O000000o("Marking event as conversion", O0000Oo0.O00oOooO().O000000o(event.getName()));
                                EventParam.Builder conversionParam = EventParam.newBuilder();
                                conversionParam.setName("_c");
                                conversionParam.setLongValue(1L);
                                event.addParam(conversionParam);
                            }

                            if (!isSystemEvent) {
                                O0000Oo0.getLogger().getVerboseLogger().O000000o("Marking event as real-time", O0000Oo0.O00oOooO().O000000o(event.getName()));
                                EventParam.Builder realtimeParam = EventParam.newBuilder();
                                realtimeParam.setName("_r");
                                realtimeParam.setLongValue(1L);
                                event.addParam(realtimeParam);
                            }

                            // The daily count is compared with the app's real-time limit. Over the
                            // limit "_r" is removed again; otherwise the bundle is marked as
                            // holding a real-time event.
                            if (O0000Ooo().O000000o(O00oOooo(), batch.O000000o.getAppId(), false, true).O00000oO > O0000Oo0.O0000oO0().O00000Oo(batch.O000000o.getAppId())) {
                                O000000o(event, "_r");
                            } else {
                                hasRealtime = true;
                            }

                            // Over the daily conversion limit, "_c" is replaced by "_err" 10 in
                            // the same slot. If the event already has an "_err", "_c" is just
                            // removed, so the first error is kept.
                            if (O0O0o00.O00000oO(event.getName()) && isConversion && O0000Ooo().O000000o(O00oOooo(), batch.O000000o.getAppId(), true, false).O00000o0 > O0000Oo0.O0000oO0().O00000Oo(batch.O000000o.getAppId(), O0000o.O0000o0)) {
                                O0000Oo0.getLogger().getWarnLogger().O000000o("Too many conversions. Not logging as conversion. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                                boolean errParam = false;
                                EventParam.Builder convBuilder = null;
                                int convParamIdx = -1;
                                for (int j = 0; j < event.getParamCount(); j++) {
                                    EventParam param = event.getParam(j);
                                    if ("_c".equals(param.getName())) {
                                        convBuilder = param.toBuilder();
                                        convParamIdx = j;
                                    } else if ("_err".equals(param.getName())) {
                                        errParam = true;
                                    }
                                }
                                if (errParam && convBuilder != null) {
                                    event.removeParam(convParamIdx);
                                } else if (convBuilder != null) {
                                    EventParam.Builder errBuilder = (EventParam.Builder) convBuilder.clone();
                                    errBuilder.setName("_err");
                                    errBuilder.setLongValue(10L);
                                    event.setParam(convParamIdx, (EventParam) errBuilder.build());
                                } else {
                                    O0000Oo0.getLogger().getErrorLogger().O000000o("Did not find conversion parameter. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                                }
                            }
                        }

                        if (isConversion) {
                            // A copy of the parameter list is taken so the indexes found here stay
                            // valid for the single removal that follows.
                            List<EventParam> params = new ArrayList<>(event.getParamsList());
                            int valueIdx = -1;
                            int currencyIdx = -1;
                            for (int j = 0; j < params.size(); j++) {
                                if ("value".equals(params.get(j).getName())) {
                                    valueIdx = j;
                                } else if ("currency".equals(params.get(j).getName())) {
                                    currencyIdx = j;
                                }
                            }
                            if (valueIdx != -1) {
                                // A non-numeric value is removed with the conversion flag and
                                // error 18; a numeric value needs a valid currency.
                                if (!params.get(valueIdx).hasLongValue() && !params.get(valueIdx).hasDoubleValue()) {
                                    O0000Oo0.getLogger().getWarnLoggerNoRemote().logMessage("Value must be specified with a numeric type.");
                                    event.removeParam(valueIdx);
                                    O000000o(event, "_c");
                                    O000000o(event, 18, "value");
                                } else {
                                    // A missing currency or one that is not three letters discards the value
                                    boolean invalidCurrency = true;
                                    if (currencyIdx != -1) {
                                        String currencyCode = params.get(currencyIdx).getStringValue();
                                        if (currencyCode.length() == 3) {
                                            int k;
                                            // The loop walks code points and stops at the first
                                            // non-letter. The code is invalid when the loop ended
                                            // early. Example: "US1" stops at index 2 while the
                                            // length is 3, so the value is dropped with error 19.
                                            for (k = 0; k < currencyCode.length(); ) {
                                                int codePoint = currencyCode.codePointAt(k);
                                                if (!Character.isLetter(codePoint)) {
                                                    break;
                                                }
                                                k += Character.charCount(codePoint);
                                            }
                                            invalidCurrency = k < currencyCode.length();
                                        }
                                    }
                                    if (invalidCurrency) {
                                        O0000Oo0.getLogger().getWarnLoggerNoRemote().logMessage("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
                                        event.removeParam(valueIdx);
                                        O000000o(event, "_c");
                                        O000000o(event, 19, "currency");
                                    }
                                }
                            }
                        }

                        // Merges engagement events with screen view events that are close in time
                        if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000Ooo)) {
                            if ("_e".equals(event.getName())) {
                                O0000o0O();
                                if (O0O0OOO.O00000Oo((AnalyticsEvent) event.build(), "_fr") == null) {
                                    // An "_e" without "_fr" within 1000 ms of a pending "_vs" is
                                    // merged into a clone of that "_vs". On success the clone
                                    // replaces the "_vs" slot and both pending markers are
                                    // cleared. On failure the "_e" waits to meet a later "_vs".
                                    if (pendingScreenView != null && Math.abs(pendingScreenView.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                        AnalyticsEvent.Builder combined = (AnalyticsEvent.Builder) pendingScreenView.clone();
                                        if (O000000o(event, combined)) {
                                            bundle.setEvent(screenViewIndex, combined);
                                            pendingScreenView = null;
                                            pendingEngagement = null;
                                        } else {
                                            pendingEngagement = event;
                                            engagementIndex = eventCount;
                                        }
                                    } else {
                                        pendingEngagement = event;
                                        engagementIndex = eventCount;
                                    }
                                }
                            } else if ("_vs".equals(event.getName())) {
                                O0000o0O();
                                // A "_vs" without "_et" within 1000 ms of a pending "_e" is tried
                                // the other way round. The "_vs" receives the duration, and a
                                // flagged clone of the "_e" replaces the earlier "_e" slot.
                                if (O0O0OOO.O00000Oo((AnalyticsEvent) event.build(), "_et") == null) {
                                    if (pendingEngagement != null && Math.abs(pendingEngagement.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                        AnalyticsEvent.Builder combined = (AnalyticsEvent.Builder) pendingEngagement.clone();
                                        if (O000000o(combined, event)) {
                                            bundle.setEvent(engagementIndex, combined);
                                            pendingScreenView = null;
                                            pendingEngagement = null;
                                        } else {
                                            pendingScreenView = event;
                                            screenViewIndex = eventCount;
                                        }
                                    } else {
                                        pendingScreenView = event;
                                        screenViewIndex = eventCount;
                                    }
                                }
                            } else if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000ooo0) && "_ab".equals(event.getName())) {
                                O0000o0O();
                                // With the O000ooo0 flag, an "_ab" without "_et" within 4000 ms of
                                // a pending "_e" always takes that engagement time. The "_e" slot
                                // is replaced by its flagged clone, and no screen class check is
                                // done.
                                if (O0O0OOO.O00000Oo((AnalyticsEvent) event.build(), "_et") == null && pendingEngagement != null && Math.abs(pendingEngagement.getTimestamp() - event.getTimestamp()) <= 4000L) {
                                    AnalyticsEvent.Builder combined = (AnalyticsEvent.Builder) pendingEngagement.clone();
                                    O00000Oo(combined, event);
                                    bundle.setEvent(engagementIndex, combined);
                                    pendingEngagement = null;
                                }
                            }
                        }

                        if (!sumEngagementAfterMerge && "_e".equals(event.getName())) {
                            if (event.getParamCount() == 0) {
                                O0000Oo0.getLogger().getWarnLogger().O000000o("Engagement event does not contain any parameters. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                            } else {
                                // A missing "_et" is only warned about, and the event is kept in
                                // the bundle.
                                Long durationMs = (Long) O0000o0O().O000000o((AnalyticsEvent) event.build(), "_et");
                                if (durationMs != null) {
                                    engagementTime += durationMs;
                                } else {
                                    O0000Oo0.getLogger().getWarnLogger().O000000o("Engagement event does not include duration. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                                }
                            }
                        }

                        // The edited event is also written back to the collector's list, so later
                        // code that reads the list sees the parameters changed above.
                        batch.O00000o0.set(i, (AnalyticsEvent) event.build());
                        bundle.addEvent(event);
                        eventCount++;
                    }
                }

                if (sumEngagementAfterMerge) {
                    // "_e" events flagged with "_fr" were merged into another event and are
                    // removed. i and eventCount are stepped back together, so the next event is
                    // not skipped. Example: events [_e(fr), _vs] removes index 0 and visits _vs at
                    // index 0 again.
                    for (int i = 0; i < eventCount; i++) {
                        AnalyticsEvent bundledEvent = bundle.getEvent(i);
                        if ("_e".equals(bundledEvent.getName())) {
                            O0000o0O();
                            if (O0O0OOO.O00000Oo(bundledEvent, "_fr") != null) {
                                bundle.removeEvent(i);
                                eventCount--;
                                i--;
                                continue;
                            }
                        }
                        O0000o0O();
                        EventParam et = O0O0OOO.O00000Oo(bundledEvent, "_et");
                        if (et != null) {
                            Long timeVal = et.hasLongValue() ? et.getLongValue() : null;
                            // Only positive long durations count, so a missing, double or
                            // non-positive "_et" adds nothing to the total.
                            if (timeVal != null && timeVal > 0L) {
                                engagementTime += timeVal;
                            }
                        }
                    }
                }

                // The lifetime total is always updated. Its property goes into the bundle even
                // when the total did not change.
                O000000o(bundle, engagementTime, false);

                if (!O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000o0oo)) {
                    if (O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000oO0)) {
                        O0000Ooo().O00000Oo(bundle.getAppId(), "_se");
                    }
                } else {
                    boolean hasSessionStart = false;
                    Iterator<AnalyticsEvent> eventList = bundle.getEventsList().iterator();
                    while (true) {
                        if (!eventList.hasNext()) {
                            break;
                        }
                        if ("_s".equals(eventList.next().getName())) {
                            hasSessionStart = true;
                            break;
                        }
                    }

                    // A session start in this bundle deletes the stored "_se" first, so the
                    // session total below starts from this bundle's engagement time alone.
                    if (hasSessionStart) {
                        O0000Ooo().O00000Oo(bundle.getAppId(), "_se");
                    }

                    ClientFlagsHolder.checkFlags();
                    // The session total is kept when the O000o flag is off or the bundle has a
                    // "_sid" property. Otherwise an "_se" left in the bundle is removed and
                    // reported at a level chosen by the O00O0OOo flag.
                    if (!O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000o) || O0O0OOO.O000000o(bundle, "_sid") >= 0) {
                        O000000o(bundle, engagementTime, true);
                    } else {
                        int engagementIdx = O0O0OOO.O000000o(bundle, "_se");
                        if (engagementIdx >= 0) {
                            bundle.removeUserProperty(engagementIdx);
                            SessionTracker.checkFlags();
                            if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O00O0OOo)) {
                                O0000Oo0.getLogger().getErrorLogger().O000000o("Session engagement user property is in the bundle without session ID. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                            } else {
                                O0000Oo0.getLogger().getWarnLogger().O000000o("Session engagement user property is in the bundle without session ID. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                            }
                        }
                    }
                }

                if (O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000Oooo)) {
                    O0O0OOO utils = O0000o0O();
                    utils.O00000o().O00oOooo().O000000o("Checking account type status for ad personalization signals");
                    // When the account type checks pass, "_npa" is forced to 1 with the utility's
                    // timestamp, replacing an existing "_npa" or adding one.
                    if (utils.O0000oO().O00000oO(bundle.getAppId())) {
                        AppMetadata appInfo = utils.O0000oO0().O00000Oo(bundle.getAppId());
                        if (appInfo != null && appInfo.O0000O0o() && utils.O0000OOo().O0000oo()) {
                            utils.O00000o().O00oOooO().O000000o("Turning off ad personalization due to account type");
                            UserPropertyRecord.Builder npaBuilder = UserPropertyRecord.newBuilder();
                            npaBuilder.setName("_npa");
                            npaBuilder.setTimestamp(utils.O0000OOo().O0000oOo());
                            npaBuilder.setLongValue(1L);
                            UserPropertyRecord npaProperty = (UserPropertyRecord) npaBuilder.build();
                            boolean replaced = false;
                            for (int i = 0; i < bundle.getUserPropertyCount(); i++) {
                                if ("_npa".equals(bundle.getUserProperty(i).getName())) {
                                    bundle.setUserProperty(i, npaProperty);
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced) {
                                bundle.addUserProperty(npaProperty);
                            }
                        }
                    }
                }

                // The O000oo flag decides whether the min/max timestamps are taken before sampling
                // (here) or after it (further down). Either way they are computed before the
                // bundle is stored.
                if (O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000oo)) {
                    O000000o(bundle);
                }

                bundle.clearAudiences();
                // Audiences are recalculated from scratch for the final event and property lists
                // of the bundle.
                bundle.addAllAudiences(O0000o00().O000000o(bundle.getAppId(), bundle.getEventsList(), bundle.getUserPropertiesList(), Long.valueOf(bundle.getStartTimestamp()), Long.valueOf(bundle.getEndTimestamp())));

                // Applies the configured sampling rates to the bundled events
                if (O0000Oo0.O0000oO0().O0000O0o(batch.O000000o.getAppId())) {
                    Map<String, O0000OoO> aggMap = new HashMap<>();
                    List<AnalyticsEvent> filteredEvents = new ArrayList<>();
                    SecureRandom random = O0000Oo0.O0000ooo().O0000oOo();

                    for (int i = 0; i < bundle.getEventCount(); i++) {
                        AnalyticsEvent.Builder event = bundle.getEvent(i).toBuilder();
                        // "_ep" events look up the aggregate of the event name in their "_en"
                        // parameter. They are kept only when that aggregate's O0000Oo0 is null,
                        // and then carry its sample rate (when above 1) and the O0000OoO_2 flag as
                        // "_efs".
                        if (event.getName().equals("_ep")) {
                            String paramName = (String) O0000o0O().O000000o((AnalyticsEvent) event.build(), "_en");
                            O0000OoO agg = aggMap.get(paramName);
                            if (agg == null) {
                                agg = O0000Ooo().O000000o(batch.O000000o.getAppId(), paramName);
                                aggMap.put(paramName, agg);
                            }
                            if (agg.O0000Oo0 == null) {
                                if (agg.O0000Oo > 1L) {
                                    O0000o0O().O000000o(event, "_sr", agg.O0000Oo);
                                }
                                if (agg.O0000OoO_2 != null && agg.O0000OoO_2) {
                                    O0000o0O().O000000o(event, "_efs", Long.valueOf(1L));
                                }
                                filteredEvents.add((AnalyticsEvent) event.build());
                            }
                        } else {
                            long srSeed = O0000Oo().O00000oo(batch.O000000o.getAppId());
                            O0000Oo0.O0000ooo();
                            // This hash, built from the event time and the app's seed, is compared
                            // with the stored one below, so the first event with a new hash
                            // survives sampling.
                            long hash = O0O0o00.O000000o(event.getTimestamp(), srSeed);
                            AnalyticsEvent builtEvent = (AnalyticsEvent) event.build();

                            // Debug events are never sampled out
                            Long debugValue = 1L;
                            boolean skipSample = false;
                            if (!TextUtils.isEmpty("_dbg") && debugValue != null) {
                                for (EventParam param : builtEvent.getParamsList()) {
                                    if ("_dbg".equals(param.getName())) {
                                        if (debugValue.equals(param.getLongValue()) || (Object) debugValue instanceof String && debugValue.equals(param.getStringValue())
                                                || (Object) debugValue instanceof Double && debugValue.equals(param.getDoubleValue())) {
                                            skipSample = true;
                                        }
                                        break;
                                    }
                                }
                            }

                            int sampleRate;
                            if (!skipSample) {
                                sampleRate = O0000Oo().O00000o(batch.O000000o.getAppId(), event.getName());
                            } else {
                                sampleRate = 1;
                            }

                            // Rate 1 keeps everything. A rate above 1 keeps an event when
                            // nextInt(rate) returns 0, about one in rate. Example: rate 10 keeps
                            // about 1 in 10, plus any event whose hash differs from the stored
                            // one, which also gets "_efs".
                            if (sampleRate > 0) {
                                O0000OoO agg = aggMap.get(event.getName());
                                if (agg == null) {
                                    agg = O0000Ooo().O000000o(batch.O000000o.getAppId(), event.getName());
                                    if (agg == null) {
                                        O0000Oo0.getLogger().getWarnLogger().O000000o("Event being bundled has no eventAggregate. appId, eventName", batch.O000000o.getAppId(), event.getName());
                                        if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000o0o)) {
                                            agg = new O0000OoO(batch.O000000o.getAppId(), event.getName(), 1L, 1L, 1L, event.getTimestamp(), 0L, null, null, null, null);
                                        } else {
                                            agg = new O0000OoO(batch.O000000o.getAppId(), event.getName(), 1L, 1L, event.getTimestamp());
                                        }
                                    }
                                }
                                Long eidParam = (Long) O0000o0O().O000000o((AnalyticsEvent) event.build(), "_eid");
                                boolean hasEid = eidParam != null;

                                if (sampleRate != 1) {
                                    if (random.nextInt(sampleRate) == 0) {
                                        O0000o0O().O000000o(event, "_sr", Long.valueOf(sampleRate));
                                        filteredEvents.add((AnalyticsEvent) event.build());
                                        if (hasEid) {
                                            // Only events with an "_eid" parameter update the
                                            // aggregate's sampling fields; every kept event still
                                            // refreshes its time and hash in aggMap.
                                            agg = agg.O000000o(null, Long.valueOf(sampleRate), null);
                                        }
                                        aggMap.put(event.getName(), agg.O000000o(event.getTimestamp(), hash));
                                    } else {
                                        long oldFingerprint;
                                        if (agg.O0000OOo != null) {
                                            oldFingerprint = agg.O0000OOo;
                                        } else {
                                            O0000Oo0.O0000ooo();
                                            oldFingerprint = O0O0o00.O000000o(event.getPreviousTimestamp(), srSeed);
                                        }
                                        if (oldFingerprint != hash) {
                                            O0000o0O().O000000o(event, "_efs", Long.valueOf(1L));
                                            O0000o0O().O000000o(event, "_sr", Long.valueOf(sampleRate));
                                            filteredEvents.add((AnalyticsEvent) event.build());
                                            if (hasEid) {
                                                agg = agg.O000000o(null, Long.valueOf(sampleRate), Boolean.valueOf(true));
                                            }
                                            aggMap.put(event.getName(), agg.O000000o(event.getTimestamp(), hash));
                                        } else if (hasEid) {
                                            aggMap.put(event.getName(), agg.O000000o(eidParam, null, null));
                                        }
                                    }
                                    bundle.setEvent(i, event);
                                    continue;
                                }
                                filteredEvents.add((AnalyticsEvent) event.build());
                                // At rate 1, an "_eid" event clears sampling fields left from an
                                // earlier rate, so later "_ep" events are not marked with an old
                                // rate.
                                if (hasEid && (agg.O0000Oo0 != null || agg.O0000Oo != null || agg.O0000OoO_2 != null)) {
                                    agg = agg.O000000o(null, null, null);
                                    aggMap.put(event.getName(), agg);
                                }
                            } else {
                                O0000Oo0.getLogger().getWarnLogger().O000000o("Sample rate must be positive. event, rate", event.getName(), Integer.valueOf(sampleRate));
                                filteredEvents.add((AnalyticsEvent) event.build());
                            }
                        }
                        bundle.setEvent(i, event);
                    }

                    // The event list is replaced only when sampling removed something, so an
                    // unsampled bundle keeps the builders set above.
                    if (filteredEvents.size() < bundle.getEventCount()) {
                        bundle.clearEvents();
                        bundle.addAllEvents(filteredEvents);
                    }

                    // Each aggregate touched in this bundle is saved once, with the last state
                    // reached during sampling.
                    for (Map.Entry<String, O0000OoO> entry : aggMap.entrySet()) {
                        O0000Ooo().O000000o(entry.getValue());
                    }
                }

                if (!O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000oo)) {
                    O000000o(bundle);
                }

                String appId = batch.O000000o.getAppId();
                AppMetadata appMeta = O0000Ooo().O00000Oo(appId);
                if (appMeta == null) {
                    O0000Oo0.getLogger().getErrorLogger().O000000o("Bundling raw events w/o app info. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                } else if (bundle.getEventCount() > 0) {
                    // The previous bundle times come from the app metadata. A zero end time falls
                    // back to the start time, and a zero start and end clears both fields.
                    long pkgInstalledTime = appMeta.O0000oOO();
                    if (pkgInstalledTime != 0L) {
                        bundle.setPreviousBundleStartTimestamp(pkgInstalledTime);
                    } else {
                        bundle.clearPreviousBundleStartTimestamp();
                    }
                    long installerTime = appMeta.O0000oO();
                    if (installerTime == 0L) {
                        installerTime = pkgInstalledTime;
                    }
                    if (installerTime != 0L) {
                        bundle.setPreviousBundleEndTimestamp(installerTime);
                    } else {
                        bundle.clearPreviousBundleEndTimestamp();
                    }
                    appMeta.O00oOoOo();
                    // The sequence index comes from the metadata after the O00oOoOo call, and the
                    // new start and end times are stored for the next bundle of this app.
                    bundle.setBundleSequenceIndex((int) appMeta.O000O00o());
                    appMeta.O000000o(bundle.getStartTimestamp());
                    appMeta.O00000Oo(bundle.getEndTimestamp());
                    String appInstance = appMeta.O00000oO();
                    if (appInstance != null) {
                        bundle.setAppInstanceId(appInstance);
                    } else {
                        bundle.clearAppInstanceId();
                    }
                    O0000Ooo().O000000o(appMeta);
                }

                if (bundle.getEventCount() > 0) {
                    O0000Oo0.getComponentRegistry();
                    RemoteConfig config = O0000Oo().O000000o(batch.O000000o.getAppId());
                    // A config version is always set when known. Without a config, -1 is set only
                    // when the metadata has no GMP app id; with one, the version is left unset and
                    // a warning is logged.
                    if (config != null && config.hasVersion()) {
                        bundle.setConfigVersion(config.getVersion());
                    } else if (!TextUtils.isEmpty(batch.O000000o.getGmpAppId())) {
                        O0000Oo0.getLogger().getWarnLogger().O000000o("Did not find measurement config or missing version info. appId", AppLogger.wrapSensitive(batch.O000000o.getAppId()));
                    } else {
                        bundle.setConfigVersion(-1L);
                    }
                    // A bundle with no events left after blacklisting and sampling is never
                    // stored, but its raw rows are still deleted below.
                    O0000Ooo().O000000o((EventRecord) bundle.build(), hasRealtime);
                }

                O00000o store2 = O0000Ooo();
                List<Long> rowIds = batch.O00000Oo;
                Preconditions.checkNotNull(rowIds);
                store2.O0000O0o();
                store2.O0000o0();

                // The rowid IN list is built from long values only, one for each raw row the
                // collector accepted.
                StringBuilder ids = new StringBuilder("rowid in (");
                for (int i = 0; i < rowIds.size(); i++) {
                    if (i != 0) {
                        ids.append(",");
                    }
                    ids.append(rowIds.get(i).longValue());
                }
                ids.append(")");

                int deleted = store2.O0000oOo().delete("raw_events", ids.toString(), null);
                if (deleted != rowIds.size()) {
                    store2.O00000o().O0000oO().O000000o("Deleted fewer rows from raw events table than expected", Integer.valueOf(deleted), Integer.valueOf(rowIds.size()));
                }

                O00000o metaStore = O0000Ooo();
                SQLiteDatabase metaDb = metaStore.O0000oOo();
                try {
                    // Metadata rows whose fingerprint no raw event of the app uses anymore are
                    // removed. A failure is only logged and the pass still counts as done.
                    metaDb.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)", new String[] { appId, appId });
                } catch (SQLiteException e) {
                    metaStore.O00000o().O0000oO().O000000o("Failed to remove unused event metadata. appId", AppLogger.wrapSensitive(appId), e);
                }

                O0000Ooo().O0000oOO();
                return true;
            }
            O0000Ooo().O0000oOO();
            return false;
        } finally {
            O0000Ooo().O0000ooo();
        }
    }

    // Merges the two events when the screen class of one matches the previous screen class of the other.
    private final boolean O000000o(LockHolder.LockHandle secondEvent, LockHolder.LockHandle firstEvent) {
        // Reads "_sc" from the "_e" event and "_pc" from the other event. The engagement time
        // moves only when both exist and are equal; the caller keeps the "_e" pending when this
        // returns false.
        String previousScreenClass;
        String screenClass;
        Preconditions.checkArgument("_e".equals(secondEvent.getName()));
        this.O0000o0O();
        EventParam screenClassParam = O0O0OOO.O00000Oo((LockHolder) secondEvent.build(), "_sc");
        if (screenClassParam == null) {
            screenClass = null;
        } else {
            screenClass = screenClassParam.getStringValue();
        }
        this.O0000o0O();
        EventParam previousScreenParam = O0O0OOO.O00000Oo((LockHolder) firstEvent.build(), "_pc");
        if (previousScreenParam == null) {
            previousScreenClass = null;
        } else {
            previousScreenClass = previousScreenParam.getStringValue();
        }
        if (previousScreenClass != null && previousScreenClass.equals(screenClass)) {
            this.O00000Oo(secondEvent, firstEvent);
            return true;
        } else {
            return false;
        }
    }

    // Returns null when the package is not installed.
    @WorkerThread
    private final Boolean O00000Oo(AppMetadata metadata) {
        try {
            // When a version code is stored it is compared with the installed versionCode.
            // Otherwise, with the -2147483648 marker, the version name is compared; a null stored
            // name gives false. Example: stored 12 and installed 13 gives false.
            if (metadata.O0000oo0() != -2147483648L) {
                int versionCode = PackageHelperProvider.getPackageHelper(this.O0000Oo0.getContext())
                        .getPackageInfo(metadata.O0000Ooo(), 0).versionCode;
                if (metadata.O0000oo0() == (long) versionCode) {
                    return Boolean.valueOf(true);
                }
            } else {
                String versionName = PackageHelperProvider.getPackageHelper(this.O0000Oo0.getContext())
                        .getPackageInfo(metadata.O0000Ooo(), 0).versionName;
                if (metadata.O0000oOo() != null) {
                    if (metadata.O0000oOo().equals(versionName)) {
                        return Boolean.valueOf(true);
                    }

                    return Boolean.valueOf(false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package the manager does not know returns null instead of false, so callers can
            // tell "not installed" from "different version".
            return null;
        }

        return Boolean.valueOf(false);
    }

    // Adds the engagement time of the current event to the previous one and flags the current event.
    private final void O00000Oo(LockHolder.LockHandle currentEvent, LockHolder.LockHandle previousEvent) {
        Preconditions.checkArgument("_e".equals(currentEvent.getName()));
        this.O0000o0O();
        EventParam currentEngagementParam = O0O0OOO.O00000Oo((LockHolder) currentEvent.build(), "_et");
        // Nothing is moved unless the "_e" event has a positive long "_et". The target's own
        // positive "_et" is added, so 3000 on "_e" and 500 on the target leaves 3500 on the target
        // and "_fr" 1 on "_e".
        if (currentEngagementParam != null && currentEngagementParam.hasLongValue() &&
            currentEngagementParam.getLongValue() > 0L) {
            long currentEngagementTime = currentEngagementParam.getLongValue();
            this.O0000o0O();
            EventParam previousEngagementParam = O0O0OOO.O00000Oo((LockHolder) previousEvent.build(), "_et");
            if (previousEngagementParam != null && previousEngagementParam.getLongValue() > 0L) {
                currentEngagementTime += previousEngagementParam.getLongValue();
            }

            this.O0000o0O().O000000o(previousEvent, "_et", Long.valueOf(currentEngagementTime));
            this.O0000o0O().O000000o(currentEvent, "_fr", Long.valueOf(1L));
        }
    }
    // endregion

    @WorkerThread
    private final void O00000Oo(final O0000o0O event, final O0O0o0O appInfo) {
        Checks.checkNotNull(appInfo);
        Checks.checkNotEmpty(appInfo.O00000o);

        long startTime = System.nanoTime();
        O00oOooO();
        O0000oO0();
        String appId = appInfo.O00000o;

        if (!O0000o0O().O000000o(event, appInfo)) {
            return;
        }

        if (!appInfo.O0000OoO_2) {
            O00000o0(appInfo);
            return;
        }

        // ── 黑名单检查 ───────────────────────────────────────────
        if (O0000Oo().O00000Oo(appId, event.O00000o)) {
            O0000Oo0.getLogger().getWarnLogger().O000000o("Dropping blacklisted event. appId",
                    AppLogger.wrapSensitive(appId),
                    O0000Oo0.O00oOooO().O000000o(event.O00000o));

            // For apps where either config check passes, no error event is reported. Instead a
            // fresh config is fetched when the newer of the two stored fetch times is older than
            // the configured interval.
            boolean isBlacklisted = O0000Oo().O0000O0o(appId) || O0000Oo().O0000OOo(appId);
            if (!isBlacklisted && !"_err".equals(event.O00000o)) {
                O0000Oo0.O0000ooo().O000000o(11, "_ev", event.O00000o, 0);
            }

            if (isBlacklisted) {
                // 距上次获取配置超过间隔时，重新获取配置
                AppMetadata appMetadata = O0000Ooo().O00000Oo(appId);
                if (appMetadata != null) {
                    long localConfigFetchTimeMs = Math.max(
                            appMetadata.O000O0Oo(), appMetadata.O000O0OO());
                    long nowMs = ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis();
                    long intervalMs = O0000o.O00oOooO.O000000o(null).longValue();
                    if (Math.abs(nowMs - localConfigFetchTimeMs) > intervalMs) {
                        O0000Oo0.getLogger().getDebugLogger().logMessage("Fetching config for blacklisted app");
                        O000000o(appMetadata);
                    }
                }
            }
            return;
        }

        if (O0000Oo0.getLogger().O000000o(2)) {
            O0000Oo0.getLogger().getVerboseLogger().O000000o("Logging event", O0000Oo0.O00oOooO().O000000o(event));
        }

        O0000Ooo().O0000ooO();
        try {
            O00000o0(appInfo);

            // ── IAP / 电商事件处理 ───────────────────────────────────
            ExperimentFlags.initGaFlags();
            boolean purchaseEventsEnabled = O0000Oo0.O0000oO0().O000000o(O0000o.O00O0o0O);
            // "ecommerce_purchase" is always handled as a purchase; "purchase" and "refund" only
            // when the O00O0o0O flag is on.
            boolean ecommerceEnabled = "ecommerce_purchase".equals(event.O00000o)
                    || (purchaseEventsEnabled
                    && ("purchase".equals(event.O00000o) || "refund".equals(event.O00000o)));
            boolean needPriceFlag = "_iap".equals(event.O00000o) || ecommerceEnabled;
            if (needPriceFlag) {
                String currencyStr = event.O00000oO.O00000o("currency");
                long valueToLog;
                if (ecommerceEnabled) {
                    double rawValue = event.O00000oO.O00000o0("value");
                    // 转换为百万分之一（micros）
                    rawValue = rawValue * 1_000_000.0d;
                    if (rawValue == 0.0d) {
                        Long intVal = event.O00000oO.O00000Oo("value");
                        rawValue = intVal * 1_000_000.0d;
                    }
                    // The range check keeps Math.round inside long range; a larger value is logged
                    // as data loss and the event is dropped after the success call.
                    if (rawValue <= 9.223372036854776E18d
                            && rawValue >= -9.223372036854776E18d) {
                        valueToLog = Math.round(rawValue);
                        ExperimentFlags.initGaFlags();
                        if (O0000Oo0.O0000oO0().O000000o(O0000o.O00O0o0O)
                                && "refund".equals(event.O00000o)) {
                            valueToLog = -valueToLog;
                        }
                    } else {
                        O0000Oo0.getLogger().getWarnLogger().logMessageWithTwoArgs(
                                "Data lost. Currency value is too big. appId",
                                AppLogger.wrapSensitive(appId),
                                Double.valueOf(rawValue));
                        O0000Ooo().O0000oOO();
                        return;
                    }
                } else {
                    // For "_iap" the long "value" parameter is used as is, with no micros scaling.
                    valueToLog = event.O00000oO.O00000Oo("value");
                }

                // ── LTV 处理 ─────────────────────────────────────
                if (!TextUtils.isEmpty(currencyStr)) {
                    currencyStr = currencyStr.toUpperCase(Locale.US);
                    // After upper-casing, only three ASCII letters count. "usd" becomes "USD",
                    // while "US$" never updates a lifetime value.
                    if (currencyStr.matches("[A-Z]{3}")) {
                        String ltvKey = currencyStr.length() != 0
                                ? "_ltv_".concat(currencyStr)
                                : new String("_ltv_");
                        O0O0o0 ltvProp = O0000Ooo().O00000o0(appId, ltvKey);
                        // An existing long lifetime value is increased by this amount; any other
                        // stored value is replaced with the amount itself.
                        if (ltvProp != null && (ltvProp.O00000oO instanceof Long)) {
                            long prevLtv = ((Long) ltvProp.O00000oO).longValue();
                            long newLtv = prevLtv + valueToLog;
                            ltvProp = new O0O0o0(appId,
                                    event.O00000oo_2,
                                    ltvKey,
                                    ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis(),
                                    newLtv);
                        } else {
                            // 创建新的 LTV 用户属性前，先清理超出上限的旧货币
                            O00000o store = O0000Ooo();
                            // Before a new currency property is added, rows after the newest
                            // (limit − 1) "_ltv_" properties are deleted, up to ten at a time.
                            // Example: a limit of 3 keeps the 2 newest, so the new one makes 3.
                            int keepCount = O0000Oo0.O0000oO0().O00000Oo(appId, O0000o.O00oOoOo) - 1;
                            Checks.checkNotEmpty(appId);
                            store.O0000O0o();
                            store.O0000o0();
                            try {
                                store.O0000oOo()
                                        .execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);",
                                        new String[]{appId, appId, String.valueOf(keepCount)});
                            } catch (SQLiteException e) {
                                store.O00000o().O0000oO()
                                        .O000000o("Error pruning currencies. appId", AppLogger.wrapSensitive(appId), e);
                            }
                            long nowMs2 = ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis();
                            ltvProp = new O0O0o0(appId,
                                    event.O00000oo_2,
                                    ltvKey,
                                    nowMs2,
                                    valueToLog);
                        }
                        // 写入或更新 LTV 用户属性
                        if (!O0000Ooo().O000000o(ltvProp)) {
                            O0000Oo0.getLogger().getErrorLogger().O000000o(
                                    "Too many unique user properties are set. Ignoring user property. appId",
                                    AppLogger.wrapSensitive(appId),
                                    O0000Oo0.O00oOooO().O00000o0(ltvProp.O00000o0),
                                    ltvProp.O00000oO);
                            O0000Oo0.O0000ooo().O000000o(9, null, null, 0);
                        }
                    }
                }
            }

            // ── 事件计数递增 ─────────────────────────────────────
            boolean isOpenEvent = O0O0o00.O00000oO(event.O00000o);
            boolean isErrorEvent = "_err".equals(event.O00000o);

            ExperimentFlags.initGaFlags();
            long countDelta = 1L;
            if (O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O00O0OoO)) {
                O0000Oo0.O0000ooo();
                // With the O00O0OoO flag, the daily count grows by the value from O0O0o00.O000000o
                // on the parameters plus one instead of one.
                countDelta = O0O0o00.O000000o(event.O00000oO) + 1L;
            }

            O00000o0 counts = O0000Ooo().O000000o(O00oOooo(), appId, countDelta, true, isOpenEvent, false, isErrorEvent, false);

            // The daily counter is compared with the event limit. Only overruns 1, 1001, 2001 and
            // so on are logged, so a flood of dropped events does not flood the log.
            long eventCountOverLimit = counts.O00000Oo - O0000o.O0000OoO.O000000o(null).intValue();
            if (eventCountOverLimit > 0L) {
                long logEvery = 1000L;
                if (eventCountOverLimit % logEvery == 1L) {
                    O0000Oo0.getLogger().getErrorLogger().O000000o(
                            "Data loss. Too many events logged. appId, count",
                            AppLogger.wrapSensitive(appId),
                            Long.valueOf(counts.O00000Oo));
                }
                O0000Ooo().O0000oOO();
                return;
            }

            // 公共事件限制
            if (isOpenEvent) {
                // Public events have their own limit. Every dropped event reports error 16 with
                // its name, though only every thousandth overrun is logged.
                long openOverLimit = counts.O000000o - O0000o.O0000o00.O000000o(null).intValue();
                if (openOverLimit > 0L) {
                    if (openOverLimit % 1000L == 1L) {
                        O0000Oo0.getLogger().getErrorLogger().O000000o("Data loss. Too many public events logged. appId, count",
                                AppLogger.wrapSensitive(appId), Long.valueOf(counts.O000000o));
                    }
                    O0000Oo0.O0000ooo().O000000o(16, "_ev", event.O00000o, 0);
                    O0000Ooo().O0000oOO();
                    return;
                }
            }

            // 错误事件限制
            if (isErrorEvent) {
                // The error event limit from config is clamped to 0..1,000,000, and only the first
                // overrun is logged.
                long errOverLimit = counts.O00000o - Math.max(0, Math.min(1000000, O0000Oo0.O0000oO0().O00000Oo(appInfo.O00000o, O0000o.O0000Ooo)));
                if (errOverLimit > 0L) {
                    if (errOverLimit == 1L) {
                        O0000Oo0.getLogger().getErrorLogger().O000000o("Too many error events logged. appId, count", AppLogger.wrapSensitive(appId), Long.valueOf(counts.O00000o));
                    }
                    O0000Ooo().O0000oOO();
                    return;
                }
            }

            // ── 复制 params 并注入系统附加字段 ──────────────────────
            Bundle bundle = event.O00000oO.O00000Oo();
            O0000Oo0.O0000ooo().O000000o(bundle, "_o", event.O00000oo_2);

            if (O0000Oo0.O0000ooo().O00000o(appId)) {
                O0000Oo0.O0000ooo().O000000o(bundle, "_dbg", Long.valueOf(1L));
                O0000Oo0.O0000ooo().O000000o(bundle, "_r", Long.valueOf(1L));
            }

            // _sno：会话开始事件（"_s"）在 bundle 中带上已保存的会话编号
            if ("_s".equals(event.O00000o)
                    && O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O000Oo0O)) {
                O0O0o0 sessionNumberRecord = O0000Ooo().O00000o0(appInfo.O00000o, "_sno");
                if (sessionNumberRecord != null
                        && (sessionNumberRecord.O00000oO instanceof Long)) {
                    O0000Oo0.O0000ooo().O000000o(bundle, "_sno", sessionNumberRecord.O00000oO);
                }
            }

            if ("_s".equals(event.O00000o)
                    && O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O000OoO)
                    && !O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O000Oo0O)) {
                // With O000OoO on and O000Oo0O off, a session start removes the stored "_sno"
                // property.
                O00000Oo(new O0O0OoO("_sno"), appInfo);
            }

            // The store trims old stored events for the app and returns how many it deleted; any
            // positive number is logged as data loss.
            long eventCountForApp = O0000Ooo().O00000o0(appId);
            if (eventCountForApp > 0L) {
                O0000Oo0.getLogger().getWarnLogger().logMessageWithTwoArgs(
                        "Data lost. Too many events stored on disk, deleted. appId",
                        AppLogger.wrapSensitive(appId),
                        Long.valueOf(eventCountForApp));
            }

            O0000Ooo eventEntry = new O0000Ooo(O0000Oo0,
                    event.O00000oo_2,
                    appId,
                    event.O00000o,
                    event.O0000O0o,
                    0L,
                    bundle);

            O0000OoO eventRecord = O0000Ooo().O000000o(appId, eventEntry.O00000Oo);
            if (eventRecord == null) {
                long recordCount = O0000Ooo().O00000oo(appId);
                // 防止事件名数量超出每个应用的上限
                int maxPerApp = O0000Oo0.O0000oO0().O000000o(appId);
                // A new event name is refused only for public events once the app has as many
                // names as its limit. Error 8 is reported and the method returns.
                if (recordCount >= maxPerApp && isOpenEvent) {
                    int limit = O0000Oo0.O0000oO0().O000000o(appId);
                    O0000Oo0.getLogger().getErrorLogger().O000000o(
                            "Too many event names used, ignoring event. appId, name, supported count",
                            AppLogger.wrapSensitive(appId),
                            O0000Oo0.O00oOooO().O000000o(eventEntry.O00000Oo),
                            Integer.valueOf(limit));
                    O0000Oo0.O0000ooo().O000000o(8, null, null, 0);
                    return;
                }

                eventRecord = new O0000OoO(
                        appId,
                        eventEntry.O00000Oo,
                        0L,
                        0L,
                        eventEntry.O00000o);
            } else {
                // 与现有记录合并
                O0000Ooo updatedEvent = eventEntry.O000000o(O0000Oo0, eventRecord.O00000oo);
                // For a known name, the new entry is merged with the existing aggregate's O00000oo
                // value, and the aggregate is advanced with the merged entry's O00000o.
                eventRecord = eventRecord.O000000o(updatedEvent.O00000o);
                eventEntry = updatedEvent;
            }

            O0000Ooo().O000000o(eventRecord);

            // 校验事件与应用信息一致
            O00oOooO();
            O0000oO0();
            Checks.checkNotNull(eventEntry);
            Checks.checkNotNull(appInfo);
            Checks.checkNotEmpty(eventEntry.O000000o);
            // The merged entry must belong to the same app as the record; a mismatch throws inside
            // the bracket.
            Checks.checkArgument(
                    eventEntry.O000000o.equals(appInfo.O00000o));
            EventRecord.Builder builder = EventRecord.newBuilder();
            builder.clear();

            // 1. 平台
            builder.setPlatform("android");

            // 2. 应用标识
            if (!TextUtils.isEmpty(appInfo.O00000o)) {
                builder.setAppId(appInfo.O00000o);
            }
            if (!TextUtils.isEmpty(appInfo.O0000O0o)) {
                builder.setAppInstanceId(appInfo.O0000O0o);
            }
            if (!TextUtils.isEmpty(appInfo.O00000oo)) {
                builder.setGmpAppId(appInfo.O00000oo);
            }

            long bundleVersion = appInfo.O0000o00;
            if (bundleVersion != (long) 0x80000000) {  // Integer.MIN_VALUE 表示未设置
                builder.setAppVersionCode((int) bundleVersion);
            }
            builder.setFirstOpenTime(appInfo.O0000OOo);

            if (!TextUtils.isEmpty(appInfo.O00000oO)) {
                builder.setAppStore(appInfo.O00000oO);
            }

            // 3. 应用 ID 回退逻辑
            GaFlagsProvider.init();
            if (O0000Oo0.O0000oO0()
                    .O00000oO(appInfo.O00000o, O0000o.O000ooO0)) {
                // With the O000ooO0 flag, two fallbacks fill empty ids: O0000ooo fills an empty
                // instance id, and O0000oOo is used only when both the instance id and the GMP id
                // are empty. Without the flag, O000o0 decides whether O0000oOo needs an empty
                // instance id or is always used.
                if (TextUtils.isEmpty(builder.getAppInstanceId())
                        && !TextUtils.isEmpty(appInfo.O0000ooo)) {
                    builder.setAppInstanceIdFromInfo(appInfo.O0000ooo);
                }
                if (TextUtils.isEmpty(builder.getAppInstanceId()) && TextUtils.isEmpty(builder.getGmpAppId())
                        && !TextUtils.isEmpty(appInfo.O0000oOo)) {
                    builder.setGmpAppIdFromInfo(appInfo.O0000oOo);
                }
            } else if (O0000Oo0.O0000oO0().O000000o(O0000o.O000o0)) {
                if (TextUtils.isEmpty(builder.getAppInstanceId())
                        && !TextUtils.isEmpty(appInfo.O0000oOo)) {
                    builder.setGmpAppIdFromInfo(appInfo.O0000oOo);
                }
            } else {
                if (!TextUtils.isEmpty(appInfo.O0000oOo)) {
                    builder.setGmpAppIdFromInfo(appInfo.O0000oOo);
                }
            }

            // 4. 最后更新时间戳
            long appInfoLastUpdateTs = appInfo.O0000Oo0;
            if (appInfoLastUpdateTs != 0L) {
                builder.setLastUpdateTs(appInfoLastUpdateTs);
            }

            builder.setInstanceInfo(appInfo.O0000oo);

            // 5. 整数列表
            if (O0000Oo0.O0000oO0()
                    .O00000oO(appInfo.O00000o, O0000o.O000o00)) {
                List<Integer> integerList = O0000o0O().O0000oOO();
                if (integerList != null) {
                    builder.setIntegerList(integerList);
                }
            }

            // 6. 广告 ID 与限制广告跟踪；没有广告 ID 时可回退到 ANDROID_ID
            Pair adsPrefs = O0000Oo0.O0000oO().O000000o(appInfo.O00000o);
            // A stored advertising id is sent only when the record's O0000oO0 is true. Without a
            // stored id, the secure android_id is used when the core's check returns false and
            // O0000oO is true; a null one is sent as the text "null".
            if (!TextUtils.isEmpty((CharSequence) adsPrefs.first)) {
                if (appInfo.O0000oO0) {
                    String adserverStr = (String) adsPrefs.first;
                    builder.setAdvertisingId(adserverStr);
                    Object newValue = adsPrefs.second;
                    if (newValue != null) {
                        builder.setLimitAdTracking(((Boolean) newValue).booleanValue());
                    }
                }
            } else if (!O0000Oo0.O000O0oo()
                    .O000000o(O0000Oo0.getContext())
                    && appInfo.O0000oO) {
                String androidId =
                        Settings.Secure.getString(
                                O0000Oo0.getContext().getContentResolver(),
                                "android_id");
                if (androidId == null) {
                    O0000Oo0.getLogger().getWarnLogger().O000000o(
                            "null secure ID. appId",
                            AppLogger.wrapSensitive(builder.getAppId()));
                    androidId = "null";
                } else if (androidId.isEmpty()) {
                    O0000Oo0.getLogger().getWarnLogger().O000000o(
                            "empty secure ID. appId",
                            AppLogger.wrapSensitive(builder.getAppId()));
                }
                builder.setAndroidId(androidId);
            }

            // 7. 设备信息
            O0000Oo0.O000O0oo().O0000o0();
            builder.setDeviceModel(Build.MODEL);
            O0000Oo0.O000O0oo().O0000o0();
            builder.setOsVersion(Build.VERSION.RELEASE);
            builder.setSdkVersion((int) O0000Oo0.O000O0oo().O0000oO());
            builder.setTimezoneOffset(O0000Oo0.O000O0oo().O0000oOO());
            builder.setLocaleTag(appInfo.O0000o0O);

            // 8. 调试模式
            if (O0000Oo0.O0000Oo()) {
                builder.getAppId();
                if (!TextUtils.isEmpty(null)) {
                    builder.clearGmpSetting();
                }
            }

            // 9. 应用元数据（不存在时创建并持久化）
            AppMetadata appMetadata = O0000Ooo().O00000Oo(appInfo.O00000o);
            // Metadata missing at this point is created from the record with zeroed counters and
            // saved at once, so the two optional fields below can be read from it.
            if (appMetadata == null) {
                appMetadata = new AppMetadata(O0000Oo0, appInfo.O00000o);
                appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
                appMetadata.O00000oo(appInfo.O0000o0);
                appMetadata.O00000Oo(appInfo.O00000oO);
                appMetadata.O00000oO(O0000Oo0.O0000oO().O00000Oo(appInfo.O00000o));
                appMetadata.O0000O0o(0L);
                appMetadata.O000000o(0L);
                appMetadata.O00000Oo(0L);
                appMetadata.O0000O0o(appInfo.O00000oo);
                appMetadata.O00000o0(appInfo.O0000o00);
                appMetadata.O0000OOo(appInfo.O0000O0o);
                appMetadata.O00000o(appInfo.O0000OOo);
                appMetadata.O00000oO(appInfo.O0000Oo0);
                appMetadata.O000000o(appInfo.O0000OoO_2);
                appMetadata.O0000o0o(appInfo.O0000o0O);
                appMetadata.O00000oo(appInfo.O0000oo);

                O0000Ooo().O000000o(appMetadata);
            }

            if (!(TextUtils.isEmpty(appMetadata.O0000o00()))) {
                builder.setFirebaseInstanceId(appMetadata.O0000o00());
            }
            if (!(TextUtils.isEmpty(appMetadata.O0000oO0()))) {
                builder.setAppInstanceIdValue(appMetadata.O0000oO0());
            }

            // 10. 该应用的所有用户属性
            List<O0O0o0> userProperties = O0000Ooo()
                    .O000000o(appInfo.O00000o);
            // Every stored user property of the app goes into the metadata record. The utility
            // sets each typed value from the stored object.
            for (int i = 0; i < userProperties.size(); i++) {
                UserPropertyRecord.Builder pBuilder = UserPropertyRecord.newBuilder();
                pBuilder.setName(userProperties.get(i).O00000o0);
                pBuilder.setValue(userProperties.get(i).O00000o);
                O0000o0O().O000000o(pBuilder, userProperties.get(i).O00000oO);

                builder.addUserProperty(pBuilder);
            }

            // 11. 将事件元数据插入数据库；失败时不保存事件
            boolean metadataInserted;
            long rawEventId = 0L;
            try {
                // The metadata row is written first. If that fails, the raw event is not stored at
                // all, since it would have no metadata to refer to.
                rawEventId = O0000Ooo().O000000o((EventRecord) builder.build());
                metadataInserted = true;
            } catch (IOException e) {
                O0000Oo0.getLogger().getErrorLogger().O000000o("Data loss. Failed to insert raw event metadata. appId", AppLogger.wrapSensitive(builder.getAppId()), e);
                metadataInserted = false;
            }

            if (metadataInserted) {
                // 12. 含 "_r" 参数，或满足条件且未超出当日上限的事件，按实时事件保存
                O00000o store = O0000Ooo();
                boolean isDuplicate = false;
                // The flag becomes true when O00000oo_2 contains "_r". Without "_r", it also
                // becomes true for an event the config marks as a conversion while the daily count
                // is under the app's real-time limit. A null O00000oo_2 leaves it false.
                if (eventEntry.O00000oo_2 != null) {
                    Iterator<String> iterator = eventEntry.O00000oo_2.iterator();
                    while (iterator.hasNext()) {
                        if ("_r".equals(iterator.next())) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (!isDuplicate) {
                        boolean eventEnabled = O0000Oo().O00000o0(eventEntry.O000000o, eventEntry.O00000Oo);
                        O00000o0 dailyCounts = O0000Ooo()
                                .O000000o(O00oOooo(), eventEntry.O000000o, false, false);
                        if (eventEnabled
                                && dailyCounts.O00000oO < O0000Oo0.O0000oO0().O00000Oo(eventEntry.O000000o)) {
                            isDuplicate = true;
                        }
                    }
                }

                // A write the store accepts ends any upload suspension.
                if (store.O000000o(eventEntry, rawEventId, isDuplicate)) {
                    O0000Ooo = 0L;
                }
            }

            O0000Ooo().O0000oOO();

            SessionTracker.init();
            if (!(O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O00O0OOo))
                    && O0000Oo0.getLogger().O000000o(2)) {
                O0000Oo0.getLogger().getVerboseLogger().O000000o(
                        "Event recorded", O0000Oo0.O00oOooO().O000000o(eventEntry));
            }
        } finally {
            O0000Ooo().O0000ooo();
        }

        // Scheduling happens after the bracket is closed, so it sees the newly stored raw event.
        O000O0OO();

        // 后台事件处理耗时（纳秒四舍五入为毫秒）
        long endTime = System.nanoTime();
        // Example: 2,600,000 ns gives (2,600,000 + 500,000) / 1,000,000 = 3 ms.
        O0000Oo0.getLogger().getVerboseLogger().logMessageWithArg(
                "Background event processing time, ms",
                Long.valueOf(((endTime - startTime) + 500_000L) / 1_000_000L));
    }

    @WorkerThread
    private final void O0000oo() {
        O00oOooO();
        if (O0000o0o || O0000o_2 || O0000oO0) {
            O0000Oo0.getLogger().getVerboseLogger().logMessageWithThreeArgs("Not stopping services. fetch, network, upload", Boolean.valueOf(O0000o0o), Boolean.valueOf(O0000o_2), Boolean.valueOf(O0000oO0));
            return;
        }
        O0000Oo0.getLogger().getVerboseLogger().logMessage("Stopping uploading service(s)");
        List<Runnable> list = O0000o00;
        if (list == null) {
            return;
        }
        for (Runnable runnable : list) {
            // The runnables run in the order they were queued, and each runs only once because the
            // list is cleared afterwards.
            runnable.run();
        }
        O0000o00.clear();
    }

    /**
     * Unlike the other accessors, this one checks only for null, not O0000o00(); the receiver is
     * not one of the checked components.
     */
    private final O00Ooo0o O0000ooO() {
        O00Ooo0o receiver = O00000o;
        if (receiver != null) {
            return receiver;
        }
        throw new IllegalStateException("Network broadcast receiver not created");
    }

    private final O0O00Oo O0000ooo() {
        O000000o(O00000oO);
        return O00000oO;
    }

    /**
     * True when the store's O000O0Oo reports pending data or the store names an app with queue
     * bundles; O000O0OO and the response handlers use it to decide whether another upload is worth
     * scheduling.
     */
    private final boolean O000O00o() {
        O00oOooO();
        O0000oO0();
        return O0000Ooo().O000O0Oo() || !TextUtils.isEmpty(O0000Ooo().O0000oo0());
    }

    // Works out when the next upload should run and schedules it, or cancels scheduling
    @WorkerThread
    private final void O000O0OO() {
        long delay;
        String appInstanceId;
        O00oOooO();
        O0000oO0();
        if (O0000Ooo > 0) {
            // Example: a suspension 20 minutes old gives 3,600,000 − 1,200,000 = 2,400,000 ms
            // left. Each failed exit calls the same pair: O00000Oo on the receiver and O0000oOO on
            // the scheduler.
            delay = 3600000 - Math.abs(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).elapsedRealtime() - O0000Ooo);
            if (delay > 0) {
                O0000Oo0.getLogger().getVerboseLogger().logMessageWithArg("Upload has been suspended. Will update scheduling later in approximately ms", Long.valueOf(delay));
                O0000ooO().O00000Oo();
                O0000ooo().O0000oOO();
                return;
            }
            O0000Ooo = 0L;
        }
        // Nothing is scheduled when the core's O0000o0o check fails or there is nothing to upload.
        if (!O0000Oo0.O0000o0o() || !O000O00o()) {
            O0000Oo0.getLogger().getVerboseLogger().logMessage("Nothing to upload or uploading impossible");
            O0000ooO().O00000Oo();
            O0000ooo().O0000oOO();
            return;
        }
        long now = ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis();
        long baseDelay = Math.max(0L, O0000o.O00oOooo.O000000o(null).longValue());
        boolean hasSession = true;
        if (!O0000Ooo().O00oOoOo() && !O0000Ooo().O00oOooO()) {
            hasSession = false;
        }
        if (hasSession) {
            appInstanceId = O0000Oo0.O0000oO0().O0000oO0();
            // When the store reports either of its two conditions, the interval is picked by
            // whether the config's O0000oO0 value is non-empty and not ".none."; otherwise a third
            // interval is used. Negative intervals are clamped to 0.
            delay = !TextUtils.isEmpty(appInstanceId) && !".none.".equals(appInstanceId) ? O0000o.O0000oo0.O000000o(null).longValue() : O0000o.O0000oOo.O000000o(null).longValue();
        } else {
            delay = O0000o.O0000oOO.O000000o(null).longValue();
        }
        long uploadInterval = Math.max(0L, delay);
        long lastSuccess = O0000Oo0.O0000oO().O00000oO.O000000o();
        long lastFailure = O0000Oo0.O0000oO().O00000oo.O000000o();
        long lastBundleTime = Math.max(O0000Ooo().O000O00o(), O0000Ooo().O000O0OO());
        long nextUploadTime;
        if (lastBundleTime == 0) {
            nextUploadTime = 0;
        } else {
            // now − |t − now| moves a time from the future into the past by the same distance.
            // Example: now 1000, t 1200 gives 800, and t 0 gives 0, so unset times stay 0.
            long bundleTime = now - Math.abs(lastBundleTime - now);
            long successTime = now - Math.abs(lastSuccess - now);
            long failureTime = now - Math.abs(lastFailure - now);
            long lastUploadTime = Math.max(successTime, failureTime);
            nextUploadTime = bundleTime + baseDelay;
            if (hasSession && lastUploadTime > 0) {
                nextUploadTime = Math.min(bundleTime, lastUploadTime) + uploadInterval;
            }
            // When the utility check on the last upload and the interval returns false, the next
            // time becomes exactly one interval after the last upload.
            if (!O0000o0O().O000000o(lastUploadTime, uploadInterval)) {
                nextUploadTime = lastUploadTime + uploadInterval;
            }
            if (failureTime != 0 && failureTime >= bundleTime) {
                // Exponential backoff past the last failure; no upload once the attempts run out
                boolean passedFailure = false;
                // Backoff after a failure newer than the last bundle: each step adds base × 2^i,
                // with at most 20 steps, until the time passes the failure. Example: base 60,000
                // and start 100,000 before the failure goes +60,000, then +120,000, and ends
                // 80,000 after it. Never passing means no upload.
                for (int i = 0; i < Math.min(20, Math.max(0, O0000o.O000O0OO.O000000o(null).intValue())); i++) {
                    nextUploadTime += Math.max(0L, O0000o.O000O00o.O000000o(null).longValue()) * (1L << i);
                    if (nextUploadTime > failureTime) {
                        passedFailure = true;
                        break;
                    }
                }
                if (!passedFailure) {
                    nextUploadTime = 0;
                }
            }
        }
        if (nextUploadTime == 0) {
            O0000Oo0.getLogger().getVerboseLogger().logMessage("Next upload time is 0");
            O0000ooO().O00000Oo();
            O0000ooo().O0000oOO();
            return;
        }
        if (!O0000OoO().O0000oOO()) {
            O0000Oo0.getLogger().getVerboseLogger().logMessage("No network");
            // Without a network, the receiver's O000000o is called instead of O00000Oo, and the
            // scheduled upload is still cancelled.
            O0000ooO().O000000o();
            O0000ooo().O0000oOO();
            return;
        }
        long lastThrottled = O0000Oo0.O0000oO().O0000O0o.O000000o();
        long minGap = Math.max(0L, O0000o.O0000oO0.O000000o(null).longValue());
        // After a throttled response, the upload is pushed to at least the throttle time plus the
        // minimum gap, unless the utility check on those two values passes.
        long scheduledTime = !O0000o0O().O000000o(lastThrottled, minGap) ? Math.max(nextUploadTime, lastThrottled + minGap) : nextUploadTime;
        O0000ooO().O00000Oo();
        long delayMillis = scheduledTime - ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis();
        // A time already past is replaced by the configured minimum delay, and the same time field
        // that a successful upload sets is stamped with now.
        if (delayMillis <= 0) {
            delayMillis = Math.max(0L, O0000o.O0000oo.O000000o(null).longValue());
            O0000Oo0.O0000oO().O00000oO.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
        }
        O0000Oo0.getLogger().getVerboseLogger().logMessageWithArg("Upload scheduled in approximately ms", Long.valueOf(delayMillis));
        O0000ooo().O000000o(delayMillis);
    }

    @WorkerThread
    private final void O00oOooO() {
        O0000Oo0.getTaskRunner().assertWorkerThread();
    }

    // Day number, shifted by a random offset that is created once and then persisted
    private final long O00oOooo() {
        long now = ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis();
        O00OooO prefs = O0000Oo0.O0000oO();
        prefs.O0000o0();
        prefs.O0000O0o();
        long dayOffset = prefs.O0000Oo0.O000000o();
        if (dayOffset == 0) {
            dayOffset = 1 + prefs.O0000Oo().O0000oOo().nextInt(86400000);
            prefs.O0000Oo0.O000000o(dayOffset);
        }
        return (now + dayOffset) / 1000 / 60 / 60 / 24;
    }

    @Override
    public final ThreadUtils getComponentRegistry() {
        return O0000Oo0.getComponentRegistry();
    }

    @WorkerThread
    final void O000000o(int responseCode, Throwable error, byte[] response) {
        O00oOooO();
        O0000oO0();
        try {
            if (response == null) {
                response = new byte[0];
            }
            List<Long> list = O0000oOo;
            // The in-flight list is taken and cleared first, so the nested O0000oO below can start
            // a new upload.
            O0000oOo = null;
            if ((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    O0000Oo0.O0000oO().O00000oO.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                    O0000Oo0.O0000oO().O00000oo.O000000o(0L);
                    O000O0OO();
                    O0000Oo0.getLogger().getVerboseLogger().logMessageWithTwoArgs("Successful upload. Got network response. code, size", Integer.valueOf(responseCode), Integer.valueOf(response.length));
                    O0000Ooo().O0000ooO();
                    try {
                        for (Long l : list) {
                            try {
                                O00000o store = O0000Ooo();
                                long rowId = l.longValue();
                                store.O0000O0o();
                                store.O0000o0();
                                SQLiteDatabase writableDatabase = store.O0000oOo();
                                String[] strArr = {String.valueOf(rowId)};
                                try {
                                    // Each row must delete exactly one row; anything else becomes
                                    // an SQLiteException that either ends the loop or is ignored
                                    // for reset ids.
                                    if (writableDatabase.delete("queue", "rowid=?", strArr) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    store.O00000o().O0000oO().O000000o("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                List<Long> list2 = O0000oo0;
                                // An id in the reset snapshot was already deleted by the reset, so
                                // its failed delete is ignored; any other id aborts the loop and
                                // suspends uploads.
                                if (list2 == null || !list2.contains(l)) {
                                    throw e2;
                                }
                            }
                        }
                        O0000Ooo().O0000oOO();
                    } finally {
                        O0000Ooo().O0000ooo();
                    }
                    O0000oo0 = null;
                    // Another upload runs right away while the network is up and data is left;
                    // otherwise the rowid cap is dropped and the next upload is scheduled.
                    if (O0000OoO().O0000oOO() && O000O00o()) {
                        O0000oO();
                    } else {
                        O0000oo = -1L;
                        O000O0OO();
                    }
                    O0000Ooo = 0L;
                } catch (SQLiteException e3) {
                    O0000Oo0.getLogger().getErrorLogger().logMessageWithArg("Database error while trying to delete uploaded bundles", e3);
                    // Suspension is measured on elapsedRealtime, so wall-clock changes cannot
                    // shorten or extend it.
                    O0000Ooo = ((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).elapsedRealtime();
                    O0000Oo0.getLogger().getVerboseLogger().logMessageWithArg("Disable upload, time", Long.valueOf(O0000Ooo));
                }
            } else {
                O0000Oo0.getLogger().getVerboseLogger().logMessageWithTwoArgs("Network upload failed. Will retry later. code, error", Integer.valueOf(responseCode), error);
                O0000Oo0.O0000oO().O00000oo.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                boolean throttled = responseCode == 503 || responseCode == 429;
                if (throttled) {
                    O0000Oo0.O0000oO().O0000O0o.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                }
                // The ids are handed back to the store after a failed upload, so those queue rows
                // stay available for a later attempt.
                O0000Ooo().O000000o(list);
                O000O0OO();
            }
        } finally {
            // Always cleared, even after a database error, so O0000oo can release the queued
            // runnables when nothing else is pending.
            O0000o_2 = false;
            O0000oo();
        }
    }

    @WorkerThread
    final void O000000o(O0O0ooO conditionalUserProperty) {
        // Looks up the app record from stored metadata; when the metadata is missing or the
        // version does not match, the property is silently dropped.
        O0O0o0O appRecord = O000000o(conditionalUserProperty.O00000o);
        if (appRecord != null) {
            O000000o(conditionalUserProperty, appRecord);
        }
    }

    @WorkerThread
    final void O000000o(O0O0ooO conditionalUserProperty, O0O0o0O appRecord) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotEmpty(conditionalUserProperty.O00000o);
        Preconditions.checkNotNull((Object) conditionalUserProperty.O00000oO);
        Preconditions.checkNotNull(conditionalUserProperty.O00000oo);
        Preconditions.checkNotEmpty(conditionalUserProperty.O00000oo.O00000oO);
        O00oOooO();
        O0000oO0();
        if (O00000oO(appRecord)) {
            if (!appRecord.O0000OoO_2) {
                O00000o0(appRecord);
                return;
            }
            O0O0ooO property = new O0O0ooO(conditionalUserProperty);
            boolean triggered = false;
            // The copy starts inactive; only the two branches below can make it active.
            property.O0000OOo = false;
            O0000Ooo().O0000ooO();
            try {
                O0O0ooO existing = O0000Ooo().O00000o(property.O00000o, property.O00000oo.O00000oO);
                // A different origin is only warned about. For an active stored property, the
                // stored origin wins below.
                if (existing != null && !existing.O00000oO.equals(property.O00000oO)) {
                    O0000Oo0.getLogger().getWarnLogger().O000000o("Updating a conditional user property with different origin. name, origin, origin (from DB)", O0000Oo0.O00oOooO().O00000o0(property.O00000oo.O00000oO), property.O00000oO, existing.O00000oO);
                }
                if (existing != null && existing.O0000OOo) {
                    property.O00000oO = existing.O00000oO;
                    property.O0000O0o = existing.O0000O0o;
                    property.O0000OoO_2 = existing.O0000OoO_2;
                    property.O0000Oo0 = existing.O0000Oo0;
                    property.O0000Ooo = existing.O0000Ooo;
                    property.O0000OOo = existing.O0000OOo;
                    // The new value keeps the stored property's timestamp and origin, so updating
                    // an active property does not look like a fresh set.
                    property.O00000oo = new O0O0OoO(property.O00000oo.O00000oO, existing.O00000oo.O00000oo, property.O00000oo.O000000o(), existing.O00000oo.O0000Oo0);
                } else if (TextUtils.isEmpty(property.O0000Oo0)) {
                    property.O00000oo = new O0O0OoO(property.O00000oo.O00000oO, property.O0000O0o, property.O00000oo.O000000o(), property.O00000oo.O0000Oo0);
                    property.O0000OOo = true;
                    triggered = true;
                }
                if (property.O0000OOo) {
                    O0O0OoO value = property.O00000oo;
                    O0O0o0 userProperty = new O0O0o0(property.O00000o, property.O00000oO, value.O00000oO, value.O00000oo, value.O000000o());
                    // The user property is written before the conditional row, and a refused write
                    // (limit reached) still saves the conditional row as active.
                    if (O0000Ooo().O000000o(userProperty)) {
                        O0000Oo0.getLogger().getDebugLogger().O000000o("User property updated immediately", property.O00000o, O0000Oo0.O00oOooO().O00000o0(userProperty.O00000o0), userProperty.O00000oO);
                    } else {
                        O0000Oo0.getLogger().getErrorLogger().O000000o("(2)Too many active user properties, ignoring", AppLogger.wrapSensitive(property.O00000o), O0000Oo0.O00oOooO().O00000o0(userProperty.O00000o0), userProperty.O00000oO);
                    }
                    // Only a property activated by this call logs its O0000Ooo event; updating one
                    // that was already active logs nothing.
                    if (triggered && property.O0000Ooo != null) {
                        O00000Oo(new O0000o0O(property.O0000Ooo, property.O0000O0o), appRecord);
                    }
                }
                if (O0000Ooo().O000000o(property)) {
                    O0000Oo0.getLogger().getDebugLogger().O000000o("Conditional property added", property.O00000o, O0000Oo0.O00oOooO().O00000o0(property.O00000oo.O00000oO), property.O00000oo.O000000o());
                } else {
                    O0000Oo0.getLogger().getErrorLogger().O000000o("Too many conditional properties, ignoring", AppLogger.wrapSensitive(property.O00000o), O0000Oo0.O00oOooO().O00000o0(property.O00000oo.O00000oO), property.O00000oo.O000000o());
                }
                O0000Ooo().O0000oOO();
            } finally {
                O0000Ooo().O0000ooo();
            }
        }
    }

    @WorkerThread
    final void O000000o(Runnable runnable) {
        O00oOooO();
        if (O0000o00 == null) {
            O0000o00 = new ArrayList<>();
        }
        O0000o00.add(runnable);
    }

    // Stores the fetched config (or records the failure) and decides whether to upload next.
    @WorkerThread
    final void O000000o(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        // Handles the config response. 200, 204 and 304 with no error count as success, and 404 is
        // treated as an empty config. On those, the config is stored, the app's fetch time is set,
        // and an upload runs right away if the network is up and data is pending. Any other result
        // records a failure time on the app and globally, plus a throttle time for 503 and 429,
        // and reschedules.
        O00oOooO();
        O0000oO0();
        ArgumentChecks.checkNotEmpty(str);
        try {
            if (bArr == null) {
                bArr = new byte[0];
            }
            O0000Oo0.getLogger().getVerboseLogger().logMessageWithArg("onConfigFetched. Response size", Integer.valueOf(bArr.length));
            O0000Ooo().O0000ooO();
            try {
                boolean success;
                AppMetadata app = O0000Ooo().O00000Oo(str);
                if ((i == 200 || i == 204 || i == 304) && th == null) {
                    success = true;
                } else {
                    success = false;
                }
                if (app == null) {
                    O0000Oo0.getLogger().getWarnLogger().logMessageWithArg("App does not exist in onConfigFetched. appId", AppLogger.wrapSensitive(str));
                } else if (success || i == 404) {
                    List<String> list;
                    if (map != null) {
                        list = map.get("Last-Modified");
                    } else {
                        list = null;
                    }
                    String lastModified;
                    // Only the first Last-Modified header value is kept; a missing or empty header
                    // list gives null.
                    if (list == null || list.size() <= 0) {
                        lastModified = null;
                    } else {
                        lastModified = list.get(0);
                    }
                    if (i == 404 || i == 304) {
                        // For 404 and 304 an existing cached config is kept as is; only an app
                        // with none gets an empty config stored. Any refused store returns before
                        // the fetch time is set.
                        if (O0000Oo().O000000o(str) == null && !O0000Oo().O000000o(str, null, null)) {
                            return;
                        }
                    } else if (!O0000Oo().O000000o(str, bArr, lastModified)) {
                        return;
                    }
                    app.O0000OOo(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                    O0000Ooo().O000000o(app);
                    if (i == 404) {
                        O0000Oo0.getLogger().getWarnLoggerNoRemote().logMessageWithArg("Config not found. Using empty config. appId", str);
                    } else {
                        O0000Oo0.getLogger().getVerboseLogger().logMessageWithTwoArgs("Successfully fetched config. Got network response. code, size", Integer.valueOf(i), Integer.valueOf(bArr.length));
                    }
                    if (O0000OoO().O0000oOO() && O000O00o()) {
                        O0000oO();
                    } else {
                        O000O0OO();
                    }
                } else {
                    // The failure time is stored on the app, and the config component's O00000o0
                    // is called for it before the global failure time is set.
                    app.O0000Oo0(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                    O0000Ooo().O000000o(app);
                    O0000Oo0.getLogger().getVerboseLogger().logMessageWithTwoArgs("Fetching config failed. code, error", Integer.valueOf(i), th);
                    O0000Oo().O00000o0(str);
                    O0000Oo0.O0000oO().O00000oo.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                    if (i == 503 || i == 429) {
                        O0000Oo0.O0000oO().O0000O0o.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
                    }
                    O000O0OO();
                }
                O0000Ooo().O0000oOO();
            } finally {
                O0000Ooo().O0000ooo();
            }
        } finally {
            // Always cleared, even on the early returns above, so the stop check can run.
            O0000o0o = false;
            O0000oo();
        }
    }

    @Override
    public final MeasurementTaskExecutor getTaskRunner() {
        return O0000Oo0.getTaskRunner();
    }

    @WorkerThread
    final void O00000Oo(O0O0ooO conditionalUserProperty) {
        O0O0o0O appInfo = O000000o(conditionalUserProperty.O00000o);
        if (appInfo != null) {
            O00000Oo(conditionalUserProperty, appInfo);
        }
    }

    @WorkerThread
    final void O00000Oo(O0O0ooO conditionalUserProperty, O0O0o0O appInfo) {
        ArgumentChecks.checkNotNull(conditionalUserProperty);
        ArgumentChecks.checkNotEmpty(conditionalUserProperty.O00000o);
        ArgumentChecks.checkNotNull(conditionalUserProperty.O00000oo);
        ArgumentChecks.checkNotEmpty(conditionalUserProperty.O00000oo.O00000oO);
        O00oOooO();
        O0000oO0();
        if (O00000oO(appInfo)) {
            if (appInfo.O0000OoO_2) {
                O0000Ooo().O0000ooO();
                try {
                    O00000o0(appInfo);
                    O0O0ooO existing = O0000Ooo().O00000o(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oo.O00000oO);
                    if (existing != null) {
                        O0000Oo0.getLogger().getDebugLogger().O000000o("Removing conditional user property", conditionalUserProperty.O00000o, O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO));
                        O0000Ooo().O00000oO(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oo.O00000oO);
                        if (existing.O0000OOo) {
                            O0000Ooo().O00000Oo(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oo.O00000oO);
                        }
                        if (conditionalUserProperty.O0000o0 != null) {
                            Bundle params;
                            if (conditionalUserProperty.O0000o0.O00000oO != null) {
                                params = conditionalUserProperty.O0000o0.O00000oO.O00000Oo();
                            } else {
                                params = null;
                            }
                            // The removal event is built by the utility from its name, a copy of
                            // its parameters (or null), the stored origin and the event's
                            // timestamp, then logged through O00000Oo.
                            O00000Oo(O0000Oo0.O0000ooo().O000000o(conditionalUserProperty.O00000o, conditionalUserProperty.O0000o0.O00000o, params, existing.O00000oO, conditionalUserProperty.O0000o0.O0000O0o), appInfo);
                        }
                    } else {
                        O0000Oo0.getLogger().getWarnLogger().O000000o("Conditional user property doesn't exist", AppLogger.wrapSensitive(conditionalUserProperty.O00000o), O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO));
                    }
                    O0000Ooo().O0000oOO();
                } finally {
                    O0000Ooo().O0000ooo();
                }
            } else {
                O00000o0(appInfo);
            }
        }
    }

    @Override
    public final AppLogger getLogger() {
        return O0000Oo0.getLogger();
    }

    /**
     * Runs an O0O0OO task on the task runner and waits up to 30 seconds for its string. A timeout,
     * an interruption or a failure in the task is logged and gives null.
     */
    final String O00000o(O0O0o0O appInfo) {
        try {
            return (String) O0000Oo0.getTaskRunner().O000000o(new O0O0OO(this, appInfo)).get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            O0000Oo0.getLogger().getErrorLogger().logMessageWithTwoArgs("Failed to get app instance id. appId", AppLogger.wrapSensitive(appInfo.O00000o), e);
            return null;
        }
    }

    @Override
    public final com.google.android.gms.common.util.Clock getClock() {
        return O0000Oo0.getClock();
    }

    @Override
    public final Context getContext() {
        return O0000Oo0.getContext();
    }

    @WorkerThread
    protected final void O00000oo() {
        O0000Oo0.getTaskRunner().assertWorkerThread();
        O0000Ooo().O00oOooo();
        // Stamping the time once keeps later "elapsed since last upload" logs and scheduling from
        // starting at zero.
        if (O0000Oo0.O0000oO().O00000oO.O000000o() == 0L) {
            O0000Oo0.O0000oO().O00000oO.O000000o(((com.google.android.gms.common.util.DefaultClock) O0000Oo0.getClock()).currentTimeMillis());
        }
        O000O0OO();
    }

    final void O0000O0o() {
        // Raised by code outside this file; access$2100 only compares it with O0000o0O.
        O0000o0++;
    }

    /**
     * Gives other classes a way to ask for rescheduling without reaching the private scheduler.
     */
    final void O0000OOo() {
        O000O0OO();
    }

    /**
     * Each accessor for a component made in the constructor or in access$2100 runs the component
     * check, so a missing or uninitialized component throws instead of returning null.
     */
    public final O00o00o O0000Oo() {
        O000000o(O000000o);
        return O000000o;
    }

    /**
     * Plain pass-throughs to the core such as this one skip the component check.
     */
    public final O0OoOo O0000Oo0() {
        return O0000Oo0.O0000oO0();
    }

    public final O00Ooo00 O0000OoO() {
        O000000o(O00000Oo);
        return O00000Oo;
    }

    public final O00000o O0000Ooo() {
        O000000o(O00000o0);
        return O00000o0;
    }

    public final O0O0o00 O0000o() {
        return O0000Oo0.O0000ooo();
    }

    public final O00oOOo O0000o0() {
        O000000o(O0000OOo);
        return O0000OOo;
    }

    public final O0O0o0o O0000o00() {
        O000000o(O00000oo);
        return O00000oo;
    }

    public final O0O0OOO O0000o0O() {
        O000000o(O0000O0o);
        return O0000O0o;
    }

    public final O00OoOO0 O0000o0o() {
        return O0000Oo0.O00oOooO();
    }

    /**
     * Guard called at the start of nearly every entry point; it throws until access$2100 has set
     * O0000Oo.
     */
    final void O0000oO0() {
        if (!O0000Oo) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    final void O0000oOo() {
        O0000o0O++;
    }

    final MeasurementCore O0000oo0() {
        return O0000Oo0;
    }

    // Collects events of one hour into a batch while the size and count limits allow.
    final class O000000o implements O00000oo {
        EventRecord O000000o;
        List<LoggedEvent> O00000o0;
        /**
         * Row ids, kept index for index with O00000o0; the pass deletes exactly these rows after
         * building the bundle.
         */
        List<Long> O00000Oo;
        /**
         * Running byte total of the accepted events, checked against the size limit.
         */
        private long O00000o;

        O000000o(O0O00o component) {
        }

        /**
         * Returns false to stop loading. An event from another hour (timestamp / 3,600,000) than
         * the first one, or one that would reach the size limit, is not added. The event that
         * fills the count limit is added first. Example: a first event at 7,199,999 ms rejects one
         * at 7,200,000.
         */
        public final boolean O000000o(long j, LoggedEvent event) {
            ArgumentChecks.checkNotNull(event);
            if (O00000o0 == null) {
                O00000o0 = new ArrayList<>();
            }
            if (O00000Oo == null) {
                O00000Oo = new ArrayList<>();
            }
            if (!(O00000o0.size() <= 0 || O00000o0.get(0).getTimestamp() / 1000 / 60 / 60 == event.getTimestamp() / 1000 / 60 / 60)) {
                return false;
            }
            long j2 = O00000o + event.getSize();
            // A size limit of 0 or less rejects every event, even one of size 0, since 0 ≥ 0.
            if (j2 >= Math.max(0, O0000o.O0000Oo0.O000000o(null).intValue())) {
                return false;
            }
            O00000o = j2;
            O00000o0.add(event);
            O00000Oo.add(Long.valueOf(j));
            // The count limit is at least 1, so a bad setting still lets every batch hold one
            // event.
            if (O00000o0.size() >= Math.max(1, O0000o.O0000Oo.O000000o(null).intValue())) {
                return false;
            }
            return true;
        }

        public final void O000000o(EventRecord eventRecord) {
            ArgumentChecks.checkNotNull(eventRecord);
            O000000o = eventRecord;
        }
    }
}
