/*
 * Holds one app's measurement metadata in memory: identifiers, consent, session and timing
 * counters, a pending payload and a list of event names. It also records whether any of that has
 * changed. Every method, the constructor included, asks core's task runner to assert that it is
 * running on the worker thread. Each setter compares the new value with the stored one and ORs the
 * result into dirty. The flag stays set until resetDirty clears it, so isDirty tells whether any
 * field changed since the last reset. consumePendingPayload and incrementBundleIndex build on the
 * same fields and flag.
 */
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.Preconditions;

import java.util.ArrayList;
import java.util.List;

final class AppMetadata {
    // 固定信息
    private final String packageName;
    /**
     * Used only for its task runner, which every method asks to assert the worker thread, and for
     * its logger, which is used when the bundle index overflows.
     */
    private final MeasurementCore core;
    /**
     * advertisingId, appInstanceId and firebaseAppId are never stored as empty strings, because
     * their setters turn "" into null.
     */
    private String advertisingId;
    private String firebaseInstanceId;
    private String appPackageName;
    private String appInstanceId;
    private String firebaseAppId;
    private String appVersion;
    private String appId;
    /**
     * Set by setPendingPayload and cleared by consumePendingPayload; reading it through
     * getPendingPayload leaves it in place.
     */
    private String pendingPayload;
    /**
     * Either null or a private copy made in setEventNames.
     */
    private List<String> eventNames;
    private long dailyResetTime;
    /**
     * Boxed so that null, the starting value, stays distinct from an explicit false.
     */
    private Boolean consentGranted;
    private long sessionCount;
    private long previousSessionTime;
    /**
     * setBundleIndex keeps this non-negative, and incrementBundleIndex wraps it to 0 once it would
     * pass Integer.MAX_VALUE.
     */
    private long bundleIndex;
    private String appName;
    private long trackingStartTime;
    private long firstOpenTime;
    private long installTime;
    private long lastSendTime;
    private long lastBatchTime;
    private long lastUploadAttempt;
    private long lastBundleTime;
    private boolean measurementEnabled;
    private boolean limitAdTracking;
    private long lastLogTime;
    private boolean adIdEnabled;

    private long lastActivityTime;

    private long lastHeartbeat;

    private long nextUploadTime;

    private long lastEventTime;
    /**
     * True if changes were made to the fields of this object.
     * 如果对该对象的字段进行了更改，则为 true。
     */
    private boolean dirty;

    /**
     * Every field other than core and packageName starts at its Java default (null, 0 or false),
     * and dirty starts false. A fresh object therefore reports no change until a setter stores a
     * different value; for example, setSessionCount(0) leaves dirty false, while
     * setSessionCount(3) sets it.
     */
    @WorkerThread
    AppMetadata(MeasurementCore core, String packageName) {
        Preconditions.checkNotNull(core);
        Preconditions.checkNotEmpty(packageName);
        this.core = core;
        this.packageName = packageName;
        // This must come after core is assigned, because the assertion goes through this.core.
        this.core.getTaskRunner().assertWorkerThread();
    }

    @WorkerThread
    public final void setFirstOpenTime(long firstOpenTime) {
        this.core.getTaskRunner().assertWorkerThread();
        // dirty only ever moves from false to true here. With firstOpenTime at 100,
        // setFirstOpenTime(200) sets dirty, and a later setFirstOpenTime(100) leaves it true even
        // though the value is back where it started. Only resetDirty clears it, and every other
        // setter follows the same pattern.
        this.dirty |= this.firstOpenTime != firstOpenTime;
        this.firstOpenTime = firstOpenTime;
    }

    @WorkerThread
    public final void setConsentGranted(Boolean consentGranted) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= !ObjectUtils.equals(this.consentGranted, consentGranted);
        this.consentGranted = consentGranted;
    }

    @WorkerThread
    public final void setFirebaseInstanceId(String firebaseInstanceId) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= !ObjectUtils.stringsEqual(this.firebaseInstanceId, firebaseInstanceId);
        this.firebaseInstanceId = firebaseInstanceId;
    }

    @WorkerThread
    public final void setEventNames(@Nullable List<String> eventNames) {
        this.core.getTaskRunner().assertWorkerThread();
        // When ObjectUtils.equals judges the lists equal, the method returns before touching
        // dirty; otherwise dirty is set unconditionally.
        if (ObjectUtils.equals(this.eventNames, eventNames)) {
            return;
        }
        this.dirty = true;
        // Stores a new ArrayList copy, so later changes to the caller's list do not reach this
        // object; passing null clears the list.
        this.eventNames = eventNames != null ? new ArrayList(eventNames) : null;
    }

    @WorkerThread
    public final void setAdIdEnabled(boolean adIdEnabled) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.adIdEnabled != adIdEnabled;
        this.adIdEnabled = adIdEnabled;
    }

    @WorkerThread
    public final boolean isDirty() {
        // True if, since construction or the last resetDirty, any setter stored a different value
        // or incrementBundleIndex ran.
        this.core.getTaskRunner().assertWorkerThread();
        return this.dirty;
    }

    @WorkerThread
    public final long getLastEventTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastEventTime;
    }

    @WorkerThread
    public final void setInstallTime(long installTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    @WorkerThread
    public final void setAppInstanceId(String appInstanceId) {
        this.core.getTaskRunner().assertWorkerThread();
        // An empty id is turned into null before the comparison, so passing "" behaves exactly
        // like passing null.
        if (TextUtils.isEmpty(appInstanceId)) {
            appInstanceId = null;
        }
        this.dirty |= !ObjectUtils.stringsEqual(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    @WorkerThread
    public final void setMeasurementEnabled(boolean measurementEnabled) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.measurementEnabled != measurementEnabled;
        this.measurementEnabled = measurementEnabled;
    }

    @WorkerThread
    public final String getPendingPayload() {
        // Reads without clearing; consumePendingPayload is the one-time read.
        this.core.getTaskRunner().assertWorkerThread();
        return this.pendingPayload;
    }

    @WorkerThread
    public final void setPreviousSessionTime(long previousSessionTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.previousSessionTime != previousSessionTime;
        this.previousSessionTime = previousSessionTime;
    }

    @WorkerThread
    public final void setFirebaseAppId(String firebaseAppId) {
        this.core.getTaskRunner().assertWorkerThread();
        // As in setAppInstanceId, an empty value is stored as null.
        if (TextUtils.isEmpty(firebaseAppId)) {
            firebaseAppId = null;
        }
        this.dirty |= !ObjectUtils.stringsEqual(this.firebaseAppId, firebaseAppId);
        this.firebaseAppId = firebaseAppId;
    }

    @WorkerThread
    public final long getNextUploadTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.nextUploadTime;
    }

    @WorkerThread
    public final void setTrackingStartTime(long trackingStartTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.trackingStartTime != trackingStartTime;
        this.trackingStartTime = trackingStartTime;
    }

    @WorkerThread
    public final void setAdvertisingId(String advertisingId) {
        this.core.getTaskRunner().assertWorkerThread();
        // Empty input is stored as null, like the other two ids.
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = null;
        }
        this.dirty |= !ObjectUtils.stringsEqual(this.advertisingId, advertisingId);
        this.advertisingId = advertisingId;
    }

    @WorkerThread
    public final void setLimitAdTracking(boolean limitAdTracking) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.limitAdTracking != limitAdTracking;
        this.limitAdTracking = limitAdTracking;
    }

    /**
     * Returns the pending payload and clears it to guarantee a single usage.
     * 返回待处理的有效负载并将其清除以保证单一用途。
     *
     * @return The payload if set, null otherwise.
     */
    @WorkerThread
    public final String consumePendingPayload() {
        this.core.getTaskRunner().assertWorkerThread();
        // The value is read before it is cleared so the caller still receives it. Clearing goes
        // through setPendingPayload, so the removal is tracked by dirty like any other change, and
        // a second call returns null.
        String pendingPayload = this.pendingPayload;
        this.setPendingPayload(null);
        return pendingPayload;
    }

    @WorkerThread
    public final void setAppPackageName(String appPackageName) {
        this.core.getTaskRunner().assertWorkerThread();
        // Unlike the three id setters, this stores an empty string as given instead of turning it
        // into null; setAppId, setAppVersion and setAppName do the same.
        this.dirty |= !ObjectUtils.stringsEqual(this.appPackageName, appPackageName);
        this.appPackageName = appPackageName;
    }

    @WorkerThread
    public final void setSessionCount(long sessionCount) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    @WorkerThread
    public final long getDailyResetTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.dailyResetTime;
    }

    @WorkerThread
    public final void setAppId(String appId) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= !ObjectUtils.stringsEqual(this.appId, appId);
        this.appId = appId;
    }

    @WorkerThread
    public final void setLastUploadAttempt(long lastUploadAttempt) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastUploadAttempt != lastUploadAttempt;
        this.lastUploadAttempt = lastUploadAttempt;
    }

    @WorkerThread
    public final void setBundleIndex(long bundleIndex) {
        // Only negative values are rejected, and the check runs before the thread assertion; no
        // upper bound is enforced here.
        Preconditions.checkArgument(bundleIndex >= 0L);
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    @WorkerThread
    public final void setPendingPayload(String pendingPayload) {
        this.core.getTaskRunner().assertWorkerThread();
        // Passing null clears the payload, which is the path consumePendingPayload takes.
        this.dirty |= !ObjectUtils.stringsEqual(this.pendingPayload, pendingPayload);
        this.pendingPayload = pendingPayload;
    }

    @WorkerThread
    public final boolean isMeasurementEnabled() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.measurementEnabled;
    }

    @WorkerThread
    public final void setAppVersion(String appVersion) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= !ObjectUtils.stringsEqual(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    @WorkerThread
    public final boolean isLimitAdTracking() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.limitAdTracking;
    }

    @WorkerThread
    public final void setAppName(String appName) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= !ObjectUtils.stringsEqual(this.appName, appName);
        this.appName = appName;
    }

    @WorkerThread
    public final void setLastBatchTime(long lastBatchTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastBatchTime != lastBatchTime;
        this.lastBatchTime = lastBatchTime;
    }

    /**
     * Returns the stored event names, or null if none are set.
     *
     * @return The stored event names, or null if none are set.
     */
    @Nullable
    @WorkerThread
    public final List<String> getEventNames() {
        this.core.getTaskRunner().assertWorkerThread();
        // Returns the stored list itself, not a fresh copy for each call.
        return this.eventNames;
    }

    @WorkerThread
    public final void setLastBundleTime(long l) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastBundleTime != l;
        this.lastBundleTime = l;
    }

    @WorkerThread
    public final Boolean getConsentGranted() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.consentGranted;
    }

    @WorkerThread
    public final void setLastLogTime(long lastLogTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastLogTime != lastLogTime;
        this.lastLogTime = lastLogTime;
    }

    @WorkerThread
    public final void resetDirty() {
        this.core.getTaskRunner().assertWorkerThread();
        // Clears only the flag and leaves every field value as it is. The next setter call that
        // stores a different value sets the flag again.
        this.dirty = false;
    }

    @WorkerThread
    public final void setLastActivityTime(long lastActivityTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastActivityTime != lastActivityTime;
        this.lastActivityTime = lastActivityTime;
    }

    @WorkerThread
    public final String getPackageName() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.packageName;
    }

    @WorkerThread
    public final void setLastSendTime(long lastSendTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastSendTime != lastSendTime;
        this.lastSendTime = lastSendTime;
    }

    @WorkerThread
    public final String getAppPackageName() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.appPackageName;
    }

    @WorkerThread
    public final String getAppInstanceId() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.appInstanceId;
    }

    @WorkerThread
    public final void setLastEventTime(long lastEventTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastEventTime != lastEventTime;
        this.lastEventTime = lastEventTime;
    }

    @WorkerThread
    public final String getFirebaseInstanceId() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.firebaseInstanceId;
    }

    @WorkerThread
    public final void setLastHeartbeat(long lastHeartbeat) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.lastHeartbeat != lastHeartbeat;
        this.lastHeartbeat = lastHeartbeat;
    }

    @WorkerThread
    public final String getAdvertisingId() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.advertisingId;
    }

    @WorkerThread
    public final void setNextUploadTime(long nextUploadTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.nextUploadTime != nextUploadTime;
        this.nextUploadTime = nextUploadTime;
    }

    @WorkerThread
    public final String getFirebaseAppId() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.firebaseAppId;
    }

    @WorkerThread
    public final void setDailyResetTime(long dailyResetTime) {
        this.core.getTaskRunner().assertWorkerThread();
        this.dirty |= this.dailyResetTime != dailyResetTime;
        this.dailyResetTime = dailyResetTime;
    }

    @WorkerThread
    public final long getFirstOpenTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.firstOpenTime;
    }

    @WorkerThread
    public final String getAppId() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.appId;
    }

    @WorkerThread
    public final long getInstallTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.installTime;
    }

    @WorkerThread
    public final String getAppVersion() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.appVersion;
    }

    @WorkerThread
    public final String getAppName() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.appName;
    }

    @WorkerThread
    public final long getTrackingStartTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.trackingStartTime;
    }

    @WorkerThread
    public final long getPreviousSessionTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.previousSessionTime;
    }

    @WorkerThread
    public final long getSessionCount() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.sessionCount;
    }

    @WorkerThread
    public final long getBundleIndex() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.bundleIndex;
    }

    @WorkerThread
    public final long getLastBatchTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastBatchTime;
    }

    @WorkerThread
    public final long getLastLogTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastLogTime;
    }

    @WorkerThread
    public final long getLastActivityTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastActivityTime;
    }

    @WorkerThread
    public final long getLastBundleTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastBundleTime;
    }

    @WorkerThread
    public final long getLastSendTime() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastSendTime;
    }

    @WorkerThread
    public final long getLastHeartbeat() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastHeartbeat;
    }

    @WorkerThread
    public final void incrementBundleIndex() {
        long l;
        this.core.getTaskRunner().assertWorkerThread();
        // With bundleIndex at 7, the new value is 8. With bundleIndex at 2147483647
        // (Integer.MAX_VALUE), the sum 2147483648 exceeds the limit, so a warning naming the
        // package is logged and the index restarts at 0. Advancing only through this method
        // therefore keeps the long within int range.
        if ((l = this.bundleIndex + 1L) > Integer.MAX_VALUE) {
            this.core.getLogger().getWarnLogger().logMessageWithArg("Bundle index overflow. appId", AppLogger.wrapSensitive(this.packageName));
            l = 0L;
        }
        // dirty is set without a comparison because the index always changes here: it either grows
        // by one or wraps from at least Integer.MAX_VALUE to 0.
        this.dirty = true;
        this.bundleIndex = l;
    }

    @WorkerThread
    public final long getLastUploadAttempt() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.lastUploadAttempt;
    }

    @WorkerThread
    public final boolean isAdIdEnabled() {
        this.core.getTaskRunner().assertWorkerThread();
        return this.adIdEnabled;
    }
}
