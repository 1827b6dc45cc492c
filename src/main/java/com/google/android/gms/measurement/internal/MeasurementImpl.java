/*
 * Records analytics events and user properties. Public entry points check names and values on the
 * caller's thread, then post tasks to a background task runner. Those tasks call back into the
 * worker-thread methods here, which build records and enqueue them on the service connection.
 * logEventInternal is the main event path: it checks the measurement and data-collection gates,
 * the safelist and the event name, attaches screen data, may hand the event to a single
 * interceptor, expands array parameters into extra "_ep" bundles, then enqueues every bundle and
 * notifies listeners. Shared state is the listener set, the interceptor, the launch-pending flag
 * cleared by handleOsVersionChange, and an atomically held app instance id. Blocking getters wait
 * on runOnMain with a timeout and fall back to empty or null results.
 */
package com.google.android.gms.measurement.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.prilavio.micromind.viewmodel.ClientFlagsHolder;
import com.prilavio.micromind.viewmodel.EventFlags;
import com.prilavio.micromind.viewmodel.ExperimentFlags;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.PreferenceFlags;
import com.prilavio.micromind.viewmodel.ProcessFlags;
import com.prilavio.micromind.viewmodel.SessionFlagsProvider;
import com.google.android.gms.common.api.internal.GoogleServices;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.util.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the mutable state that the event path reads: registered listeners, the optional
 * interceptor, the one-time reflection flag and the launch-pending flag. Worker-thread methods
 * here assert their thread with checkAnalyticsThread before touching that state.
 */
public final class MeasurementImpl extends InitializableComponent {

    /**
     * A copy-on-write set lets logEventInternal iterate listeners while other threads register or
     * unregister them, with no ConcurrentModificationException; the boolean results of add and
     * remove are used to warn about duplicates and unknown listeners.
     */
    private final Set<EventListener> eventListeners = new CopyOnWriteArraySet<>();
    /**
     * Set to true before the reflective lookup in logEventInternal is attempted. A missing class
     * or a failing initialize call is therefore tried only once and never retried on later events.
     */
    private boolean tagManagerInitialized;
    /**
     * Starts true and is cleared only by handleOsVersionChange. handleAppLaunch uses it to choose
     * between recording a first launch and only reconnecting the service.
     */
    protected boolean appLaunchPending = true;
    protected ActivityCallbacks activityLifecycleCallbacks;
    /**
     * Written by setAppInstanceId, read by getAppInstanceId, and reset to null by
     * setMinimumSessionDurationAsync; the AtomicReference makes those reads and writes visible
     * across threads.
     */
    private final AtomicReference<String> appInstanceId = new AtomicReference<>();
    /**
     * At most one interceptor is held at a time (see setEventInterceptor). While it is set,
     * non-internal events that do not come from origin "am" are passed to it instead of being
     * enqueued.
     */
    private EventInterceptor eventInterceptor;

    protected MeasurementImpl(MeasurementCore measurementCore) {
        super(measurementCore);
    }

    /**
     * Only an Application context can unregister activity lifecycle callbacks, so with any other
     * application-context type this does nothing.
     */
    public final void unregisterLifecycleCallbacks() {
        if (getContext().getApplicationContext() instanceof Application) {
            ((Application) getContext().getApplicationContext())
                    .unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    @WorkerThread
    final void handleAppLaunch() {
        // Replays the stored personalized-ads preference as the "_npa" user property on every
        // launch. "unset" clears it with a null value, "true" maps to 1, and any other stored
        // string maps to 0; a null preference sets nothing.
        if (getConfig().getBooleanFlag(FeatureFlags.PERSONALIZED_ADS)) {
            checkAnalyticsThread();
            String prefsNPA = getAppPrefs().nonPersonalizedAds.getValue();
            if (prefsNPA != null) {
                if ("unset".equals(prefsNPA)) {
                    setUserPropertyInternal("app", "_npa", null, ((DefaultClock) getClock()).currentTimeMillis());
                } else {
                    setUserPropertyInternal("app", "_npa", Long.valueOf("true".equals(prefsNPA) ? 1L : 0L), ((DefaultClock) getClock()).currentTimeMillis());
                }
            }
        }
        // Runs only for a launch with measurement enabled that has not yet been recorded.
        // handleOsVersionChange clears appLaunchPending, so later calls, and every call while
        // measurement is disabled, take the else branch and only connect to the service.
        if (core.isMeasurementEnabled() && appLaunchPending) {
            getLogger().getDebugLogger().logMessage("Recording app launch after enabling measurement for the first time (FE)");
            handleOsVersionChange();
            SessionFlagsProvider.initSessions();
            if (getConfig().getBooleanFlag(FeatureFlags.SESSION_RESET)) {
                getMeasurementApp().sessionRecord.startNewSession();
            }
            ProcessFlags.init();
            // Runs only when the first-open flag is on and no positive first-open time is stored
            // yet. The package name is then passed to the error logger's setMeasurementEnabled.
            if (getConfig().getBooleanFlag(FeatureFlags.FIRST_OPEN_TIME) && core.getErrorLogger().core.getAppPrefs().firstOpenTime.getValue() <= 0L) {
                ErrorLogger errorLogger = core.getErrorLogger();
                errorLogger.core.onEmptyHook();
                errorLogger.setMeasurementEnabled(errorLogger.core.getContext().getPackageName());
            }
        } else {
            getLogger().getDebugLogger().logMessage("Updating Scion state (FE)");
            getServiceConnection().connectToService();
        }
    }

    @WorkerThread
    public final void handleOsVersionChange() {
        // Requires the analytics thread and an initialized component. When data collection is off
        // it returns before appLaunchPending is cleared, so a later handleAppLaunch will try to
        // record the launch again.
        checkAnalyticsThread();
        core.onEmptyHook();
        checkInitialized();
        if (!core.isDataCollectionEnabled()) {
            return;
        }
        if (getConfig().getBooleanFlag(FeatureFlags.DEFERRED_DEEP_LINK)) {
            AppMeasurementConfig appMeasurementConfig = getConfig();
            appMeasurementConfig.ensureLoaded();
            Boolean deferredDeepLinkEnabled = appMeasurementConfig.getMetadataBoolean("google_analytics_deferred_deep_link_enabled");
            // Only an explicit true in the manifest metadata starts the deferred deep link task; a
            // missing (null) or false value skips it.
            if (deferredDeepLinkEnabled != null && deferredDeepLinkEnabled.booleanValue()) {
                getLogger().getDebugLogger().logMessage("Deferred Deep Link feature enabled.");
                getTaskRunner().runOnBackground(new DeferredDeepLinkTask(this));
            }
        }
        getServiceConnection().resetData();
        // Clearing the flag here, after resetData, marks the launch as handled for every later
        // handleAppLaunch call.
        appLaunchPending = false;
        AppPreferences appPreferences = getAppPrefs();
        appPreferences.checkAnalyticsThread();
        // The previous version is read before the new one is written below, so the comparison
        // further down still sees the value from the last run.
        String previousOsVersion = appPreferences.getPrefs().getString("previous_os_version", null);
        appPreferences.getVersionInfo().logVersion();
        String currentOsVersion = Build.VERSION.RELEASE;
        // Writes the current release only when it is non-empty and differs from the stored one;
        // SharedPreferences.apply commits the write asynchronously.
        if (!TextUtils.isEmpty(currentOsVersion) && !currentOsVersion.equals(previousOsVersion)) {
            SharedPreferences.Editor edit = appPreferences.getPrefs().edit();
            edit.putString("previous_os_version", currentOsVersion);
            edit.apply();
        }
        // No event is logged on the first run, when nothing is stored yet. Example: stored "12"
        // and current "13" logs "_ou" with "_po"="12"; stored "13" and current "13" logs nothing.
        if (!TextUtils.isEmpty(previousOsVersion)) {
            getVersionInfo().logVersion();
            if (!previousOsVersion.equals(Build.VERSION.RELEASE)) {
                Bundle bundle = new Bundle();
                bundle.putString("_po", previousOsVersion);
                logEvent("auto", "_ou", bundle);
            }
        }
    }

    public final void setUserProperty(String packageName, String name, Object value, boolean overwrite) {
        setUserPropertyWithTimestamp(packageName, name, value, overwrite, ((DefaultClock) getClock()).currentTimeMillis());
    }

    /**
     * Validates the property on the caller's thread and posts only valid ones to the worker. A
     * null packageName becomes the origin "app".
     */
    public final void setUserPropertyWithTimestamp(String packageName, String name, Object value, boolean overwrite, long timestamp) {
        String origin = packageName == null ? "app" : packageName;
        // Starts at 6, so in the non-overwrite path a name that fails isValidName, or passes it
        // but is longer than 24, keeps code 6. A reserved name gives 15 and a valid one gives 0.
        // With overwrite the code comes from checkUserPropertyName alone.
        int errorCode = 6;
        int length = 0;
        if (overwrite) {
            errorCode = getDeepLinkHelper().checkUserPropertyName(name);
        } else {
            DeepLinkHelper deepLinkHelper = getDeepLinkHelper();
            if (deepLinkHelper.isValidName("user property", name)) {
                if (!deepLinkHelper.isAllowedName("user property", UserPropertyNames.RESERVED, name)) {
                    errorCode = 15;
                } else if (deepLinkHelper.isValidNameLength("user property", 24, name)) {
                    errorCode = 0;
                }
            }
        }
        // A nonzero code stores nothing. It reports an "_ev" error event with the name passed
        // through truncate at 24 and the full name length (0 for a null name).
        if (errorCode != 0) {
            getDeepLinkHelper();
            String truncated = DeepLinkHelper.truncate(name, 24, true);
            if (name != null) {
                length = name.length();
            }
            core.getDeepLinkHelper().reportEvent(errorCode, "_ev", truncated, length);
        } else if (value == null) {
            setUserPropertyAsync(origin, name, timestamp, null);
        } else {
            errorCode = getDeepLinkHelper().checkUserPropertyValue(name, value);
            if (errorCode != 0) {
                getDeepLinkHelper();
                String truncated2 = DeepLinkHelper.truncate(name, 24, true);
                // Only String or CharSequence values report their length; any other rejected type
                // reports 0.
                if ((value instanceof String) || (value instanceof CharSequence)) {
                    length = String.valueOf(value).length();
                }
                core.getDeepLinkHelper().reportEvent(errorCode, "_ev", truncated2, length);
                return;
            }
            // If normalizeValue returns null, the property is dropped with no error event.
            Object sanitizedValue = getDeepLinkHelper().normalizeValue(name, value);
            if (sanitizedValue != null) {
                setUserPropertyAsync(origin, name, timestamp, sanitizedValue);
            }
        }
    }

    /**
     * Treats the caller as trusted, so the event is not marked public, allows interception, and
     * stamps the current wall-clock time.
     */
    public final void logEvent(String origin, String eventName, Bundle params) {
        logEventPublic(origin, eventName, params, true, true, ((DefaultClock) getClock()).currentTimeMillis());
    }

    /**
     * Worker-thread variant with no posting step: it stamps the current time and goes through
     * logEventWithTimestamp.
     */
    @WorkerThread
    final void logEventNow(String origin, String eventName, Bundle params) {
        core.onEmptyHook();
        checkAnalyticsThread();
        logEventWithTimestamp(origin, eventName, ((DefaultClock) getClock()).currentTimeMillis(), params);
    }

    /**
     * Central worker-thread event pipeline. Gates can drop the event, the interceptor can take it
     * over, and otherwise the event and any expanded array elements become EventRecords on the
     * service connection. The origin must be non-empty and params non-null; params is modified in
     * place.
     */
    @WorkerThread
    protected final void logEventInternal(String targetPackage, String eventName, long timestamp, Bundle params,
            boolean notifyInterceptor, boolean sanitizeParams, boolean isPublicEvent, String appId) {
        Preconditions.checkNotEmpty(targetPackage);
        Preconditions.checkNotNull(params);
        checkAnalyticsThread();
        checkInitialized();
        // Disabled measurement drops the event before any side effect, including the one-time
        // reflection step and the "_lgclid" property below.
        if (!core.isMeasurementEnabled()) {
            getLogger().getDebugLogger().logMessage("Event not sent since app measurement is disabled");
            return;
        }
        // A null safelist means no filtering. A non-null list drops every event not in it, so an
        // empty list drops all events.
        if (getConfig().getBooleanFlag(FeatureFlags.SAFELIST_EVENTS)) {
            List<String> eventSafelist = getEventSafelist().getSafelist();
            if (eventSafelist != null && !eventSafelist.contains(eventName)) {
                getLogger().getDebugLogger().logMessageWithTwoArgs("Dropping non-safelisted event. event name, origin", eventName, targetPackage);
                return;
            }
        }
        // The flag is set before the attempt, so a missing class or a failed initialize is never
        // retried.
        if (!this.tagManagerInitialized) {
            this.tagManagerInitialized = true;
            try {
                Class<?> cls;
                // Class.forName with one argument uses the caller's class loader. The
                // three-argument form loads and initializes the class through the context's class
                // loader.
                if (core.isDataCollectionEnabledForTagManager()) {
                    cls = Class.forName("com.google.android.gms.tagmanager.TagManagerService");
                } else {
                    cls = Class.forName("com.google.android.gms.tagmanager.TagManagerService", true, getContext().getClassLoader());
                }
                try {
                    // initialize is looked up as a static method taking a Context and invoked with
                    // a null receiver. Any exception it throws is only logged as a warning.
                    cls.getDeclaredMethod("initialize", Context.class).invoke(null, getContext());
                } catch (Exception e) {
                    getLogger().getWarnLogger().logMessageWithArg("Failed to invoke Tag Manager's initialize() method", e);
                }
            } catch (ClassNotFoundException e2) {
                getLogger().getInfoLogger().logMessage("Tag Manager is not found and thus will not be used");
            }
        }
        // A "_cmp" event that carries "gclid" also sets that value as the "auto" user property
        // "_lgclid". This happens before the name checks, so it is set even if the event is later
        // rejected.
        if (getConfig().getBooleanFlag(FeatureFlags.GCLID_LINK) && "_cmp".equals(eventName) && params.containsKey("gclid")) {
            setUserPropertyInternal("auto", "_lgclid", params.getString("gclid"), ((DefaultClock) getClock()).currentTimeMillis());
        }
        // Public events must pass the event-name checks here, except "_iap". A valid but reserved
        // name gives 13; an invalid or too-long name (over 40) gives 2. Any nonzero code logs a
        // user error, reports "_ev" with the name truncated at 40, and stops.
        if (isPublicEvent) {
            checkMeasurementEnabled();
            if (!"_iap".equals(eventName)) {
                DeepLinkHelper deepLinkHelper = core.getDeepLinkHelper();
                int nameError;
                if (deepLinkHelper.isValidName("event", eventName)) {
                    if (!deepLinkHelper.isAllowedName("event", EventNames.RESERVED, eventName)) {
                        nameError = 13;
                    } else if (deepLinkHelper.isValidNameLength("event", 40, eventName)) {
                        nameError = 0;
                    } else {
                        nameError = 2;
                    }
                } else {
                    nameError = 2;
                }
                if (nameError != 0) {
                    getLogger().userError().log("Invalid public event name. Event will not be logged (FE)", getEventBundleHelper().formatName(eventName));
                    core.getDeepLinkHelper();
                    String truncated = DeepLinkHelper.truncate(eventName, 40, true);
                    int length = eventName != null ? eventName.length() : 0;
                    core.getDeepLinkHelper().reportEvent(nameError, "_ev", truncated, length);
                    return;
                }
            }
        }
        checkMeasurementEnabled();
        ScreenInfo currentScreen = getScreenTracker().getCurrentScreen();
        // The current screen is marked reported unless the caller already supplied "_sc" in
        // params.
        if (currentScreen != null && !params.containsKey("_sc")) {
            currentScreen.reported = true;
        }
        // The third argument is true only when both notifyInterceptor and isPublicEvent are set.
        ScreenTracker.attachScreen(currentScreen, params, notifyInterceptor && isPublicEvent);
        // Events from origin "am" are never passed to the interceptor and never sent to listeners
        // (see the enqueue loop).
        boolean isAmOrigin = "am".equals(targetPackage);
        boolean isInternalEvent = DeepLinkHelper.isInternalEvent(eventName);
        // Interception takes the event over completely: nothing is enqueued, expanded or sent to
        // listeners. Example: origin "app", a non-internal name, an interceptor set and
        // notifyInterceptor true means the interceptor gets it and the method returns.
        if (notifyInterceptor && this.eventInterceptor != null && !isInternalEvent && !isAmOrigin) {
            getLogger().getDebugLogger().log("Passing event to registered event handler (FE)", getEventBundleHelper().formatName(eventName), getEventBundleHelper().formatBundle(params));
            ((AppMeasurementDynamiteService.EventInterceptorProxy) this.eventInterceptor).interceptEvent(targetPackage, eventName, params, timestamp);
            return;
        }
        // The data-collection gate comes after interception, so an interceptor still receives
        // events while collection is off.
        if (!core.isDataCollectionEnabled()) {
            return;
        }
        // This second name check applies to every event, public or not, and rejects in the same
        // way: a user error plus an "_ev" report truncated at 40.
        int errorCode = getDeepLinkHelper().checkEventName(eventName);
        if (errorCode != 0) {
            getLogger().userError().log("Invalid event name. Event will not be logged (FE)", getEventBundleHelper().formatName(eventName));
            getDeepLinkHelper();
            String truncated2 = DeepLinkHelper.truncate(eventName, 40, true);
            int length = eventName != null ? eventName.length() : 0;
            core.getDeepLinkHelper().reportEvent(errorCode, "_ev", truncated2, length);
            return;
        }
        // Internal parameter keys passed to createEventBundle. There are four names, so the
        // ternary always picks the unmodifiable list; the singleton and empty branches are never
        // reached.
        String[] internalParamNames = {"_o", "_sn", "_sc", "_si"};
        int internalParamCount = internalParamNames.length;
        List<String> internalParams = internalParamCount != 0
                ? internalParamCount != 1 ? Collections.unmodifiableList(Arrays.asList(internalParamNames)) : Collections.singletonList(internalParamNames[0])
                : Collections.<String>emptyList();
        Bundle createEventBundle = getDeepLinkHelper().createEventBundle(appId, eventName, params, internalParams, isPublicEvent, true);
        ScreenInfo screenInfo;
        // A ScreenInfo is rebuilt only when the new bundle has both "_sc" and "_si". It then
        // replaces currentScreen for the nested bundles built further down.
        if (createEventBundle != null && createEventBundle.containsKey("_sc") && createEventBundle.containsKey("_si")) {
            screenInfo = new ScreenInfo(createEventBundle.getString("_sn"), createEventBundle.getString("_sc"), Long.valueOf(createEventBundle.getLong("_si")));
        } else {
            screenInfo = null;
        }
        if (screenInfo != null) {
            currentScreen = screenInfo;
        }
        // For "_ae" while a screen is current, a positive last engagement time is added to the
        // bundle; zero or negative adds nothing.
        if (getConfig().getBooleanFlag(FeatureFlags.SESSION_ID)) {
            checkMeasurementEnabled();
            if (getScreenTracker().getCurrentScreen() != null && "_ae".equals(eventName)) {
                long engagementTime = getMeasurementApp().engagementTime.getLastTime();
                if (engagementTime > 0L) {
                    getDeepLinkHelper().addEngagementTime(createEventBundle, engagementTime);
                }
            }
        }
        PreferenceFlags.init();
        // For "_ssr" from any origin but "auto", the trimmed "_ffr" value (null when blank) is
        // compared with the stored rollouts. A match drops the event as a duplicate; otherwise the
        // new value is stored and the event goes on. "_ae" events instead get the stored rollouts
        // copied into "_ffr" when that value is non-empty.
        if (getConfig().getBooleanFlag(FeatureFlags.ROLLOUT_SESSION_START)) {
            if (!"auto".equals(targetPackage) && "_ssr".equals(eventName)) {
                DeepLinkHelper deepLinkHelper = getDeepLinkHelper();
                String string = createEventBundle.getString("_ffr");
                String rollouts;
                if (Strings.isEmptyOrWhitespace(string)) {
                    rollouts = null;
                } else {
                    rollouts = string.trim();
                }
                boolean shouldLog;
                if (DeepLinkHelper.isSameValue(rollouts, deepLinkHelper.getAppPrefs().featureRollouts.getValue())) {
                    deepLinkHelper.getLogger().debug().log("Not logging duplicate session_start_with_rollout event");
                    shouldLog = false;
                } else {
                    deepLinkHelper.getAppPrefs().featureRollouts.setValue(rollouts);
                    shouldLog = true;
                }
                if (!shouldLog) {
                    return;
                }
            } else if ("_ae".equals(eventName)) {
                String value = getDeepLinkHelper().getAppPrefs().featureRollouts.getValue();
                if (!TextUtils.isEmpty(value)) {
                    createEventBundle.putString("_ffr", value);
                }
            }
        }
        // Index 0 always holds the main bundle; nested "_ep" bundles are appended after it in
        // sorted key order.
        List<Bundle> arrayList = new ArrayList<>();
        arrayList.add(createEventBundle);
        // One random id, drawn per event, links the main bundle and all its nested bundles through
        // "_eid".
        long nextLong = getDeepLinkHelper().getRandom().nextLong();
        // Session expiry needs a positive stored last timestamp, an expired session at this
        // event's timestamp and an active session. Each session property is then cleared with a
        // null value behind its own flag, before this event is enqueued.
        if (getConfig().getBooleanFlag(FeatureFlags.SESSION_EXPIRY) && getAppPrefs().lastTimestamp.getValue() > 0L
                && getAppPrefs().isSessionExpired(timestamp) && getAppPrefs().sessionActive.getValue()) {
            getLogger().getVerboseLogger().logMessage("Current session is expired, remove the session number, ID, and engagement time");
            if (getConfig().getBooleanFlag(FeatureFlags.SESSION_ID_RESET)) {
                setUserPropertyInternal("auto", "_sid", null, ((DefaultClock) getClock()).currentTimeMillis());
            }
            if (getConfig().getBooleanFlag(FeatureFlags.SESSION_NUMBER_RESET)) {
                setUserPropertyInternal("auto", "_sno", null, ((DefaultClock) getClock()).currentTimeMillis());
            }
            ClientFlagsHolder.isClientFlagEnabled();
            if (getConfig().getBooleanFlag(FeatureFlags.SESSION_ENGAGEMENT)) {
                setUserPropertyInternal("auto", "_se", null, ((DefaultClock) getClock()).currentTimeMillis());
            }
        }
        // An "extend_session" value of exactly 1 starts or extends a session at the event's own
        // timestamp; any other value, or a missing one, does nothing.
        if (getConfig().getBooleanFlag(FeatureFlags.EXTEND_SESSION) && createEventBundle.getLong("extend_session", 0L) == 1L) {
            getLogger().getVerboseLogger().logMessage("EXTEND_SESSION param attached: initiate a new session or extend the current active session");
            core.getMeasurementApp().sessionRecord.startSession(timestamp, true);
        }
        // The keys are copied to an array before the loop, so replacing values inside the bundle
        // is safe; sorting gives nested bundles a stable order.
        String[] keys = createEventBundle.keySet().toArray(new String[createEventBundle.size()]);
        Arrays.sort(keys);
        ExperimentFlags.init();
        // With both array flags on, array values stay in the main bundle as Parcelable arrays and
        // no "_ep" bundles are created.
        if (getConfig().getBooleanFlag(FeatureFlags.ARRAY_PARAMS) && getConfig().getBooleanFlag(FeatureFlags.ARRAY_PARAMS_V2)) {
            for (String key : keys) {
                getDeepLinkHelper();
                Bundle[] bundleArr = DeepLinkHelper.toBundleArray(createEventBundle.get(key));
                if (bundleArr != null) {
                    createEventBundle.putParcelableArray(key, bundleArr);
                }
            }
        } else {
            // Otherwise each array value is replaced by its element count, and each element
            // becomes its own "_ep" bundle. Example: key "items" holding 3 bundles yields
            // "items"=3 and three nested bundles with "_gn"="items", "_ll"=3 and "_i" 0, 1 and 2;
            // the main bundle then gets "_epc"=3.
            int nestedCount = 0;
            for (String key : keys) {
                Object value = createEventBundle.get(key);
                getDeepLinkHelper();
                Bundle[] bundleArr = DeepLinkHelper.toBundleArray(value);
                if (bundleArr != null) {
                    createEventBundle.putInt(key, bundleArr.length);
                    for (int index = 0; index < bundleArr.length; index++) {
                        Bundle bundle = bundleArr[index];
                        ScreenTracker.attachScreen(currentScreen, bundle, true);
                        Bundle nestedEventBundle = getDeepLinkHelper().createEventBundle(appId, "_ep", bundle, internalParams, isPublicEvent, false);
                        nestedEventBundle.putString("_en", eventName);
                        nestedEventBundle.putLong("_eid", nextLong);
                        nestedEventBundle.putString("_gn", key);
                        nestedEventBundle.putInt("_ll", bundleArr.length);
                        nestedEventBundle.putInt("_i", index);
                        arrayList.add(nestedEventBundle);
                    }
                    nestedCount += bundleArr.length;
                }
            }
            // "_eid" and "_epc" are added to the main bundle only when at least one array element
            // was expanded.
            if (nestedCount != 0) {
                createEventBundle.putLong("_eid", nextLong);
                createEventBundle.putInt("_epc", nestedCount);
            }
        }
        // Every bundle gets "_o" set to the origin. Nested bundles are recorded under the name
        // "_ep", while the main bundle keeps eventName.
        for (int index = 0; index < arrayList.size(); index++) {
            Bundle eventBundle = arrayList.get(index);
            String recordName = index != 0 ? "_ep" : eventName;
            eventBundle.putString("_o", targetPackage);
            // When sanitizeParams is set, the bundle is replaced by copyBundle's result before it
            // is logged, enqueued and sent to listeners.
            if (sanitizeParams) {
                eventBundle = getDeepLinkHelper().copyBundle(eventBundle);
            }
            EventFlags.init();
            if (!getConfig().getBooleanFlag(FeatureFlags.SILENT_EVENT_LOG)) {
                getLogger().getDebugLogger().log("Logging event (FE)", getEventBundleHelper().formatName(eventName), getEventBundleHelper().formatBundle(eventBundle));
            }
            EventRecord eventRecord = new EventRecord(recordName, new EventParams(eventBundle), targetPackage, timestamp);
            getServiceConnection().enqueueEvent(eventRecord, appId);
            // Listeners are called once per bundle, always with the parent eventName, so an event
            // with expanded arrays notifies them several times. Each call gets a new Bundle, so
            // adding or removing its keys does not change the enqueued record.
            if (!isAmOrigin) {
                for (EventListener onEventListener : this.eventListeners) {
                    onEventListener.onEvent(targetPackage, eventName, new Bundle(eventBundle), timestamp);
                }
            }
        }
        checkMeasurementEnabled();
        // After enqueueing, an "_ae" event while a screen is current updates engagement time using
        // elapsedRealtime.
        if (getScreenTracker().getCurrentScreen() != null && "_ae".equals(eventName)) {
            MeasurementApp measurementApp = getMeasurementApp();
            long elapsedRealtime = ((DefaultClock) getClock()).elapsedRealtime();
            measurementApp.engagementTime.update(true, true, elapsedRealtime);
        }
    }

    @Override
    protected final boolean shouldInitialize() {
        return false;
    }

    /**
     * Uses the current wall-clock time as the creation timestamp.
     */
    public final void setConditionalUserProperty(Bundle bundle) {
        setConditionalUserPropertyAs(bundle, ((DefaultClock) getClock()).currentTimeMillis());
    }

    /**
     * Works on a copy, so the caller's bundle is not changed. Any "app_id" is warned about and
     * removed, so this public path never carries one.
     */
    public final void setConditionalUserPropertyAs(Bundle bundle, long triggerTimestamp) {
        Preconditions.checkNotNull(bundle);
        core.onEmptyHook();
        Bundle bundle2 = new Bundle(bundle);
        if (!TextUtils.isEmpty(bundle2.getString("app_id"))) {
            getLogger().getWarnLogger().logMessage("Package name should be null when calling setConditionalUserProperty");
        }
        bundle2.remove("app_id");
        validateAndSetConditionalUserProperty(bundle2, triggerTimestamp);
    }

    public final void setConditionalUserPropertyStub(Bundle bundle) {
        Preconditions.checkNotNull(bundle);
        Preconditions.checkNotEmpty(bundle.getString("app_id"));
        checkNotMain();
        throw null;
    }

    /**
     * Fills every known key through ensureDefault with its expected type and default, then
     * requires name, origin and value. Name, value and normalization failures are logged as errors
     * and the property is dropped without posting.
     */
    private final void validateAndSetConditionalUserProperty(Bundle bundle, long timestamp) {
        Preconditions.checkNotNull(bundle);
        Preconditions.ensureDefault(bundle, "app_id", String.class, null);
        Preconditions.ensureDefault(bundle, "origin", String.class, null);
        Preconditions.ensureDefault(bundle, "name", String.class, null);
        Preconditions.ensureDefault(bundle, "value", Object.class, null);
        Preconditions.ensureDefault(bundle, "trigger_event_name", String.class, null);
        Long defaultDuration = 0L;
        Preconditions.ensureDefault(bundle, "trigger_timeout", Long.class, defaultDuration);
        Preconditions.ensureDefault(bundle, "timed_out_event_name", String.class, null);
        Preconditions.ensureDefault(bundle, "timed_out_event_params", Bundle.class, null);
        Preconditions.ensureDefault(bundle, "triggered_event_name", String.class, null);
        Preconditions.ensureDefault(bundle, "triggered_event_params", Bundle.class, null);
        Preconditions.ensureDefault(bundle, "time_to_live", Long.class, defaultDuration);
        Preconditions.ensureDefault(bundle, "expired_event_name", String.class, null);
        Preconditions.ensureDefault(bundle, "expired_event_params", Bundle.class, null);
        Preconditions.checkNotEmpty(bundle.getString("name"));
        Preconditions.checkNotEmpty(bundle.getString("origin"));
        Preconditions.checkNotNull(bundle.get("value"));
        bundle.putLong("creation_timestamp", timestamp);
        String string = bundle.getString("name");
        Object obj = bundle.get("value");
        if (getDeepLinkHelper().checkUserPropertyName(string) != 0) {
            getLogger().getErrorLogger().log("Invalid conditional user property name", getEventBundleHelper().formatUserPropertyName(string));
            return;
        }
        if (getDeepLinkHelper().checkUserPropertyValue(string, obj) != 0) {
            getLogger().getErrorLogger().log("Invalid conditional user property value", getEventBundleHelper().formatUserPropertyName(string), obj);
            return;
        }
        Object normalizeValue = getDeepLinkHelper().normalizeValue(string, obj);
        if (normalizeValue == null) {
            getLogger().getErrorLogger().log("Unable to normalize conditional user property value", getEventBundleHelper().formatUserPropertyName(string), obj);
            return;
        }
        // The normalized value goes back into the bundle, so the background task sees the
        // normalized form rather than the raw one.
        Preconditions.putValue(bundle, normalizeValue);
        long triggerTimeout = bundle.getLong("trigger_timeout");
        // The timeout is checked only when a trigger event name is set, and must then be between 1
        // and 15552000000 inclusive. Example: a trigger name with the default timeout 0 is
        // rejected; no trigger name with timeout 0 passes.
        if (!TextUtils.isEmpty(bundle.getString("trigger_event_name")) && (triggerTimeout > 15552000000L || triggerTimeout < 1L)) {
            getLogger().getErrorLogger().log("Invalid conditional user property timeout", getEventBundleHelper().formatUserPropertyName(string), Long.valueOf(triggerTimeout));
            return;
        }
        // time_to_live must always be between 1 and 15552000000 inclusive, so the default 0 is
        // rejected. Only a bundle that passes every check is posted to the background.
        long timeToLive = bundle.getLong("time_to_live");
        if (timeToLive <= 15552000000L && timeToLive >= 1L) {
            getTaskRunner().runOnBackground(new ConditionalPropertyTask(this, bundle));
            return;
        }
        getLogger().getErrorLogger().log("Invalid conditional user property time to live", getEventBundleHelper().formatUserPropertyName(string), Long.valueOf(timeToLive));
    }

    // Applies a validated conditional user property on the worker thread.
    static void applyConditionalUserProperty(MeasurementImpl measurement, Bundle bundle) {
        // Runs as the body of a posted task. It asserts the worker thread and initialization, then
        // repeats the name, origin and value checks on the bundle it receives.
        measurement.checkAnalyticsThread();
        measurement.checkInitialized();
        Preconditions.checkNotNull(bundle);
        Preconditions.checkNotEmpty(bundle.getString("name"));
        Preconditions.checkNotEmpty(bundle.getString("origin"));
        Preconditions.checkNotNull(bundle.get("value"));
        if (!measurement.core.isMeasurementEnabled()) {
            measurement.getLogger().getVerboseLogger().logMessage("Conditional property not set since app measurement is disabled");
        } else {
            // A missing "triggered_timestamp" reads as 0 through Bundle.getLong's default.
            UserAttributeParcel userAttribute = new UserAttributeParcel(bundle.getString("name"), bundle.getLong("triggered_timestamp"),
                    bundle.get("value"), bundle.getString("origin"));
            EventRecord triggeredEvent;
            EventRecord timedOutEvent;
            EventRecord expiredEvent;
            // All three events are built with timestamp 0. An IllegalArgumentException from any
            // one of them abandons the whole property with no log.
            try {
                triggeredEvent = measurement.getDeepLinkHelper()
                        .createEventRecord(bundle.getString("app_id"), bundle.getString("triggered_event_name"),
                        bundle.getBundle("triggered_event_params"), bundle.getString("origin"), 0L);
                timedOutEvent = measurement.getDeepLinkHelper()
                        .createEventRecord(bundle.getString("app_id"), bundle.getString("timed_out_event_name"),
                        bundle.getBundle("timed_out_event_params"), bundle.getString("origin"), 0L);
                expiredEvent = measurement.getDeepLinkHelper()
                        .createEventRecord(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                        bundle.getBundle("expired_event_params"), bundle.getString("origin"), 0L);
            } catch (IllegalArgumentException e) {
                return;
            }
            // Always built as inactive, with the creation timestamp from the validation step, then
            // enqueued on the service connection.
            ConditionalUserProperty property = new ConditionalUserProperty(bundle.getString("app_id"), bundle.getString("origin"), userAttribute,
                    bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent,
                    bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
            measurement.getServiceConnection().enqueueConditionalUserProperty(property);
        }
    }

    // Stores the enabled state on the worker thread and re-evaluates the launch state.
    static void applyMeasurementEnabled(MeasurementImpl measurement, boolean enabled) {
        measurement.checkAnalyticsThread();
        measurement.core.onEmptyHook();
        measurement.checkInitialized();
        measurement.getLogger().getDebugLogger().logMessageWithArg("Setting app measurement enabled (FE)", Boolean.valueOf(enabled));
        // The enabled flag is stored before handleAppLaunch runs, so the launch logic runs after
        // the new value is saved.
        measurement.getAppPrefs().setMeasurementEnabled(enabled);
        measurement.handleAppLaunch();
    }

    // Clears a conditional user property on the worker thread.
    static void applyClearConditionalUserProperty(MeasurementImpl measurement, Bundle bundle) {
        // Only "name" is required here. The user attribute carries a timestamp of 0 and a null
        // value and origin.
        measurement.checkAnalyticsThread();
        measurement.checkInitialized();
        Preconditions.checkNotNull(bundle);
        Preconditions.checkNotEmpty(bundle.getString("name"));
        if (!measurement.core.isMeasurementEnabled()) {
            measurement.getLogger().getVerboseLogger().logMessage("Conditional property not cleared since app measurement is disabled");
        } else {
            UserAttributeParcel userAttribute = new UserAttributeParcel(bundle.getString("name"), 0L, null, null);
            EventRecord expiredEvent;
            try {
                // Only the expired event is built, stamped with creation_timestamp; an
                // IllegalArgumentException silently abandons the clear. The triggered and
                // timed-out events are passed as null.
                expiredEvent = measurement.getDeepLinkHelper()
                        .createEventRecord(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                        bundle.getBundle("expired_event_params"), bundle.getString("origin"),
                        bundle.getLong("creation_timestamp"));
            } catch (IllegalArgumentException e) {
                return;
            }
            ConditionalUserProperty property = new ConditionalUserProperty(bundle.getString("app_id"), bundle.getString("origin"), userAttribute,
                    bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                    bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null,
                    bundle.getLong("time_to_live"), expiredEvent);
            measurement.getServiceConnection().enqueueConditionalUserProperty(property);
        }
    }

    /**
     * Builds the clear request on the caller's thread and posts it. "app_id" is added only when
     * non-null, and the expired-event fields only when a name is given; the params are stored
     * alongside even if null.
     */
    private final void buildExpiringConditionalProperty(String appId, String name, String expiredEventName, Bundle expiredEventParams) {
        long currentTimeMillis = ((DefaultClock) getClock()).currentTimeMillis();
        Preconditions.checkNotEmpty(name);
        Bundle bundle = new Bundle();
        if (appId != null) {
            bundle.putString("app_id", appId);
        }
        bundle.putString("name", name);
        bundle.putLong("creation_timestamp", currentTimeMillis);
        if (expiredEventName != null) {
            bundle.putString("expired_event_name", expiredEventName);
            bundle.putBundle("expired_event_params", expiredEventParams);
        }
        getTaskRunner().runOnBackground(new ClearConditionalPropertyTask(this, bundle));
    }

    /**
     * Always clears with a null app id.
     */
    public final void clearConditionalUserProperty(String name, String expiredEventName, Bundle expiredEventParams) {
        core.onEmptyHook();
        buildExpiringConditionalProperty(null, name, expiredEventName, expiredEventParams);
    }

    public final void clearConditionalUserPropertyAs(String appId, String name, String expiredEventName, Bundle expiredEventParams) {
        Preconditions.checkNotEmpty(appId);
        checkNotMain();
        throw null;
    }

    public final ArrayList<Bundle> getConditionalUserPropertiesStub(String appId, String origin, String propertyName) {
        Preconditions.checkNotEmpty(appId);
        checkNotMain();
        throw null;
    }

    public final ArrayList<Bundle> getConditionalUserPropertiesForApp(String origin, String propertyName) {
        core.onEmptyHook();
        return getConditionalUserPropertiesInternal(null, origin, propertyName);
    }

    /**
     * A blocking read that is refused on the task runner's own thread and on the main thread,
     * returning empty lists there. Otherwise it waits up to 5000 for the task to fill the
     * reference; the result is read from the reference, and null counts as a timeout with an empty
     * list returned.
     */
    private final ArrayList<Bundle> getConditionalUserPropertiesInternal(String appId, String origin, String origin2) {
        if (getTaskRunner().isMainThread()) {
            getLogger().getErrorLogger().logMessage("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList<>(0);
        } else if (ThreadUtils.isMainThread()) {
            getLogger().getErrorLogger().logMessage("Cannot get conditional user properties from main thread");
            return new ArrayList<>(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            core.getTaskRunner().runOnMain(atomicReference, 5000L, "get conditional user properties", new GetConditionalUserPropertiesTask(this, atomicReference, appId, origin, origin2));
            List<ConditionalUserProperty> list = (List) atomicReference.get();
            if (list == null) {
                getLogger().getErrorLogger().logMessageWithArg("Timed out waiting for get conditional user properties", appId);
                return new ArrayList<>();
            }
            return DeepLinkHelper.toBundleList(list);
        }
    }

    public final Map<String, Object> getUserPropertiesStub(String appId, String origin, String key, boolean includeInternal) {
        Preconditions.checkNotEmpty(appId);
        checkNotMain();
        throw null;
    }

    public final Map<String, Object> getUserProperties(String origin, String key, boolean includeInternal) {
        core.onEmptyHook();
        return getUserPropertiesInternal(null, origin, key, includeInternal);
    }

    /**
     * Same blocking rules as the conditional read: empty maps on the task runner or main thread,
     * or on a timeout. Otherwise each attribute maps name to value, and a later entry with the
     * same name overwrites an earlier one.
     */
    private final Map<String, Object> getUserPropertiesInternal(String appId, String origin, String key, boolean includeInternal) {
        if (getTaskRunner().isMainThread()) {
            getLogger().getErrorLogger().logMessage("Cannot get user properties from analytics worker thread");
            return Collections.emptyMap();
        } else if (ThreadUtils.isMainThread()) {
            getLogger().getErrorLogger().logMessage("Cannot get user properties from main thread");
            return Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            core.getTaskRunner().runOnMain(atomicReference, 5000L, "get user properties", new GetUserPropertiesTask(this, atomicReference, appId, origin, key, includeInternal));
            List<UserAttributeParcel> list = (List) atomicReference.get();
            if (list == null) {
                getLogger().getErrorLogger().logMessageWithArg("Timed out waiting for handle get user properties, includeInternal", Boolean.valueOf(includeInternal));
                return Collections.emptyMap();
            }
            Map<String, Object> arrayMap = new ArrayMap<>(list.size());
            for (UserAttributeParcel userAttributeParcel : list) {
                arrayMap.put(userAttributeParcel.name, userAttributeParcel.getValue());
            }
            return arrayMap;
        }
    }

    /**
     * Only posts a task; the stored state changes when the task runs on the worker thread.
     */
    public final void setMeasurementEnabledAsync(boolean enabled) {
        checkInitialized();
        core.onEmptyHook();
        getTaskRunner().runOnBackground(new SetMeasurementEnabledAsyncTask(this, enabled));
    }

    /**
     * Also only posts a task; the change takes effect later on the worker thread.
     */
    public final void setMeasurementEnabled(boolean enabled) {
        checkInitialized();
        core.onEmptyHook();
        getTaskRunner().runOnBackground(new SetMeasurementEnabledTask(this, enabled));
    }

    /**
     * The cached app instance id is cleared at once on the calling thread, before the task is even
     * posted.
     */
    public final void setMinimumSessionDurationAsync(long minimumSessionDuration) {
        this.appInstanceId.set(null);
        getTaskRunner().runOnBackground(new MinimumSessionDurationTask(this, minimumSessionDuration));
    }

    /**
     * Posts the duration change; nothing is changed on the calling thread.
     */
    public final void setSessionDurationAsync(long sessionDuration) {
        core.onEmptyHook();
        getTaskRunner().runOnBackground(new SessionDurationTask(this, sessionDuration));
    }

    /**
     * Allows setting the same instance again and clearing with null. A different non-null
     * interceptor while one is already set fails checkState. After a clear to null, a new one can
     * be set.
     */
    @WorkerThread
    public final void setEventInterceptor(EventInterceptor interceptor) {
        checkAnalyticsThread();
        core.onEmptyHook();
        checkInitialized();
        if (interceptor != null) {
            EventInterceptor currentInterceptor = this.eventInterceptor;
            if (interceptor != currentInterceptor) {
                Preconditions.checkState(currentInterceptor == null, "EventInterceptor already set.");
            }
        }
        this.eventInterceptor = interceptor;
    }

    /**
     * Returns the cached value without waiting; null until setAppInstanceId stores one, or after
     * setMinimumSessionDurationAsync clears it.
     */
    @Nullable
    public final String getAppInstanceId() {
        core.onEmptyHook();
        return this.appInstanceId.get();
    }

    /**
     * Prefers the core's app id. Otherwise it asks GoogleServices, and an IllegalStateException
     * from that lookup is logged and gives null.
     */
    @Nullable
    public final String getGmpAppId() {
        if (core.getAppId() != null) {
            return core.getAppId();
        }
        try {
            return GoogleServices.getGoogleAppId();
        } catch (IllegalStateException e) {
            core.getLogger().getErrorLogger().logMessageWithArg("getGoogleAppId failed with exception", e);
            return null;
        }
    }

    /**
     * Reads the active screen from the screen tracker, which may differ from the current screen
     * used in logEventInternal; null when none is active.
     */
    @Nullable
    public final String getCurrentScreenName() {
        ScreenInfo currentScreen = core.getScreenTracker().getActiveScreen();
        if (currentScreen != null) {
            return currentScreen.name;
        }
        return null;
    }

    @Nullable
    public final String getCurrentScreenClass() {
        ScreenInfo currentScreen = core.getScreenTracker().getActiveScreen();
        if (currentScreen != null) {
            return currentScreen.screenClass;
        }
        return null;
    }

    /**
     * Duplicates are not added twice; adding one only logs a warning.
     */
    public final void registerOnEventListener(EventListener listener) {
        core.onEmptyHook();
        checkInitialized();
        Preconditions.checkNotNull(listener);
        if (!this.eventListeners.add(listener)) {
            getLogger().getWarnLogger().logMessage("OnEventListener already registered");
        }
    }

    /**
     * Removing a listener that was never registered only logs a warning.
     */
    public final void unregisterOnEventListener(EventListener listener) {
        core.onEmptyHook();
        checkInitialized();
        Preconditions.checkNotNull(listener);
        if (!this.eventListeners.remove(listener)) {
            getLogger().getWarnLogger().logMessage("OnEventListener had not been registered");
        }
    }

    /**
     * Each test-flag getter blocks for up to 15000 and returns whatever runOnMain returns, cast to
     * the getter's type.
     */
    public final String getStringTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (String) super.getTaskRunner().runOnMain(atomicReference, 15000L, "String test flag value", new StringTestFlagTask(this, atomicReference));
    }

    public final Long getLongTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Long) super.getTaskRunner().runOnMain(atomicReference, 15000L, "long test flag value", new LongTestFlagTask(this, atomicReference));
    }

    public final Integer getIntegerTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Integer) super.getTaskRunner().runOnMain(atomicReference, 15000L, "int test flag value", new IntegerTestFlagTask(this, atomicReference));
    }

    public final Double getDoubleTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Double) super.getTaskRunner().runOnMain(atomicReference, 15000L, "double test flag value", new DoubleTestFlagTask(this, atomicReference));
    }

    public final Boolean getBooleanTestFlag() {
        AtomicReference atomicReference = new AtomicReference();
        return (Boolean) super.getTaskRunner().runOnMain(atomicReference, 15000L, "boolean test flag value", new BooleanTestFlagTask(this, atomicReference));
    }

    final void setAppInstanceId(@Nullable String appInstanceId) {
        this.appInstanceId.set(appInstanceId);
    }

    /**
     * Posts the timeout change to the background task runner.
     */
    public final void setSessionTimeoutAsync(long sessionTimeoutDuration) {
        core.onEmptyHook();
        getTaskRunner().runOnBackground(new SessionTimeoutTask(this, sessionTimeoutDuration));
    }

    /**
     * Worker-thread path with no posting step. Events here are never public and may be
     * intercepted. sanitizeParams is set when no interceptor is registered or the event is
     * internal, and the app id is null.
     */
    @WorkerThread
    final void logEventWithTimestamp(String eventOrigin, String eventName, long timestamp, Bundle params) {
        core.onEmptyHook();
        checkAnalyticsThread();
        logEventInternal(eventOrigin, eventName, timestamp, params,
                true,
                eventInterceptor == null || DeepLinkHelper.isInternalEvent(eventName),
                false,
                null);
    }

    /**
     * Posts the already validated property; a null value asks the worker to clear it.
     */
    private final void setUserPropertyAsync(String origin, String name, long timestamp, Object value) {
        getTaskRunner().runOnBackground(new UserPropertyTask(this, origin, name, value, timestamp));
    }

    /**
     * Requires a non-empty appId and key and runs on the worker thread. Under the personalized-ads
     * flag, a non-empty string for "allow_personalized_ads" is mapped to "_npa": "false" in any
     * case gives 1, anything else 0, and the preference stores "true" or "false" to match. Null
     * stores "unset" and clears "_npa". Other non-null values pass through under the original key.
     */
    @WorkerThread
    final void setUserPropertyInternal(String appId, String key, Object value, long timestamp) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(key);
        checkAnalyticsThread();
        core.onEmptyHook();
        checkInitialized();
        Object propertyValue;
        String propertyName;
        if (getConfig().getBooleanFlag(FeatureFlags.PERSONALIZED_ADS) && "allow_personalized_ads".equals(key)) {
            if (value instanceof String && !TextUtils.isEmpty((String) value)) {
                // Example: "FALSE" lowercases to "false", so npa is 1 and the preference becomes
                // "true"; "yes" gives npa 0 and "false".
                Long npa = "false".equals(((String) value).toLowerCase(Locale.ENGLISH)) ? 1L : 0L;
                getAppPrefs().nonPersonalizedAds.setValue(npa.longValue() == 1L ? "true" : "false");
                propertyValue = npa;
                propertyName = "_npa";
            } else if (value != null) {
                propertyName = key;
                propertyValue = value;
            } else {
                getAppPrefs().nonPersonalizedAds.setValue("unset");
                propertyValue = value;
                propertyName = "_npa";
            }
        } else {
            propertyName = key;
            propertyValue = value;
        }
        // The preference writes above happen even when measurement or data collection is off; only
        // the attribute enqueue is skipped.
        if (!core.isMeasurementEnabled()) {
            getLogger().getVerboseLogger().logMessage("User property not set since app measurement is disabled");
            return;
        }
        if (!core.isDataCollectionEnabled()) {
            return;
        }
        UserAttributeParcel userAttributeParcel = new UserAttributeParcel(propertyName, timestamp, propertyValue, appId);
        getServiceConnection().enqueueUserAttribute(userAttributeParcel);
    }

    /**
     * Runs on the caller's thread and only prepares and posts the event. A null origin becomes
     * "app" and null params become an empty Bundle. isPublicEvent is the inverse of trustedCaller.
     */
    public final void logEventPublic(String origin, String eventName, Bundle params, boolean trustedCaller, boolean allowInterception, long timestamp) {
        core.onEmptyHook();
        String eventOrigin = origin == null ? "app" : origin;
        Bundle eventParams = params == null ? new Bundle() : params;
        // The interceptor is read here on the caller's thread. sanitizeParams is true when
        // interception is not allowed, no interceptor is set at call time, or the event name is
        // internal.
        boolean sanitizeParams = !allowInterception || eventInterceptor == null || DeepLinkHelper.isInternalEvent(eventName);
        boolean isPublicEvent = !trustedCaller;
        Bundle copyAndSanitizedEventParams = DeepLinkHelper.copyAndSanitize(eventParams);
        getTaskRunner().runOnBackground(new EventLogTask(this, eventOrigin, eventName, timestamp, copyAndSanitizedEventParams, allowInterception, sanitizeParams, isPublicEvent, null));
    }
}
