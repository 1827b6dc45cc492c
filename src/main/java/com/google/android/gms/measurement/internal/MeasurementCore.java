/*
 * Keeps one shared measurement core per process and wires its components together. getInstance
 * builds the core once, under double-checked locking. The constructor creates the main components
 * in a fixed order, registers activity lifecycle callbacks and posts a DeferredInitRunnable to the
 * background task runner. initializeComponents builds the remaining components on the worker
 * thread and only then sets initialized. After that, initialize persists install and first-open
 * times, clears stored state when the app IDs change, and starts uploading. isMeasurementEnabled
 * and getMeasurementStatus resolve the collection state through one priority chain.
 * fetchDeferredDeepLink sends a network request, and onDeferredLinkResponse validates, logs and
 * stores the link it gets back.
 */
package com.google.android.gms.measurement.internal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.AppContext;
import com.prilavio.micromind.viewmodel.FlagContext;
import com.prilavio.micromind.viewmodel.PackageHelperProvider;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.RolloutFlagLoader;
import com.prilavio.micromind.viewmodel.StatusFlagLoader;
import com.google.android.gms.common.api.internal.GoogleServices;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementCore implements MeasurementServices {
    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully published
     * instance.
     */
    private static volatile MeasurementCore instance;
    AppPrefs appPrefs;
    private final AppLogger logger;
    final String appId;
    private final long firstOpenTime;
    private final ThreadUtils componentRegistry;
    private final MeasurementTaskExecutor taskRunner;
    final DeepLinkHelper deepLinkHelper;
    private final MeasurementImpl lifecycleTracker;
    final AppMeasurementConfig eventPublisher;
    /**
     * Incremented through incrementPendingCount and compared with initCount at the end of
     * initializeComponents; a mismatch is only logged.
     */
    AtomicInteger pendingCount;
    private final Clock clock;
    private final String admobAppId;
    private final boolean dataCollectionEnabled;
    private final LogFormatter exceptionHandler;
    private final EventBundleHelper scheduler;
    private final Context context;
    AppInfo appInfo;
    private final String appInstanceId;
    ErrorLogger errorLogger;
    private final EventStore eventStore;
    private final MeasurementApp uploader;
    DeviceInfoHelper analyticsManager;
    private final NetworkClient networkClient;
    /**
     * Volatile because getInstance writes it through setMeasurementEnabled on the caller's thread
     * while worker-thread code reads it. Null means no default was supplied, and the status chain
     * then skips its last rule.
     */
    private volatile Boolean measurementEnabledFlag;
    /**
     * Read from the "measurementEnabled" extra only when that extra is a Boolean; it stays null
     * otherwise.
     */
    private Boolean measurementEnabled;
    ServiceClient serviceSelector;
    private Boolean uploadEnabled;
    /**
     * Becomes true only at the end of initializeComponents; isMeasurementEnabled and
     * checkUploadAllowed throw IllegalStateException while it is false.
     */
    boolean initialized;
    /**
     * Raised by incrementInitCount and countComponentInit, then checked against pendingCount once
     * initialization finishes.
     */
    int initCount;
    /**
     * Taken from the "measurementDeactivated" extra; when true it disables collection ahead of
     * every stored or configured setting.
     */
    private Boolean measurementDeactivated;
    /**
     * elapsedRealtime of the last upload check; 0 means none has run, which forces
     * checkUploadAllowed to recompute.
     */
    private long lastPermissionCheck;
    final AppPreferences prefsStore;

    /**
     * Handles a deferred deep link fetch result. Only codes 200, 204 and 304 with no throwable
     * count as success. After that the body must parse as JSON with a non-empty "deeplink" that
     * some activity can open with ACTION_VIEW before anything is logged or stored.
     */
    final void onDeferredLinkResponse(
            int responseCode, Throwable throwable, byte[] bytes) {
        boolean canResolve = false;
        boolean success = ((responseCode == 200 || responseCode == 204 || responseCode == 304)
                && throwable == null);
        if (!success) {
            getLogger().getWarnLogger().logMessageWithTwoArgs(
                    "Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(responseCode), throwable);
            return;
        }
        // This runs after the success check but before the body checks, so an empty or unparseable
        // body still records that a response arrived.
        getPrefsStore().deferredDeepLinkReceived.set(true); // set deferredDeepLinkReceived to true
        if (bytes.length == 0) {
            getLogger().getDebugLogger().logMessage("Deferred Deep Link response empty.");
            return;
        }
        // Decodes with the platform default charset.
        String str = new String(bytes);
        try {
            JSONObject json = new JSONObject(str);
            // optString and optDouble return the given defaults for missing keys. With no
            // "deeplink" key the link is "", which returns at the empty check below, and a missing
            // timestamp becomes 0.0.
            String deepLink = json.optString("deeplink", "");
            String gclId = json.optString("gclid", "");
            double timestamp = json.optDouble("timestamp", 0.0);
            if (TextUtils.isEmpty(deepLink)) {
                getLogger().getDebugLogger().logMessage("Deferred Deep Link is empty.");
                return;
            }
            DeepLinkHelper deepLinkHelper2 = getDeepLinkHelper();
            deepLinkHelper2.core.onEmptyHook();
            if (!TextUtils.isEmpty(deepLink)) {
                // The link counts as valid only if the package manager returns at least one
                // activity for a VIEW intent on its URI; a null or empty list leaves canResolve
                // false.
                List<ResolveInfo> queryIntentActivities = deepLinkHelper2.getContext().getPackageManager().queryIntentActivities(new Intent(
                        "android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                if (!(queryIntentActivities == null || queryIntentActivities.isEmpty())) {
                    canResolve = true;
                }
            }
            if (!canResolve) {
                getLogger().getWarnLogger().logMessageWithTwoArgs("Deferred Deep Link validation failed. gclid, deep link", gclId, deepLink);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("gclid", gclId);
            bundle.putString("_cis", "ddp");
            // The "_cmp" event is logged with origin "auto" before the link is stored, so it is
            // sent even if storing fails.
            this.lifecycleTracker.logEvent("auto", "_cmp", bundle);
            DeepLinkHelper deepLinkHelper3 = getDeepLinkHelper();
            // The broadcast goes out only when storeDeepLink returns true.
            if (!(TextUtils.isEmpty(deepLink) || !deepLinkHelper3.storeDeepLink(deepLink, timestamp))) {
                Intent intent2 = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                deepLinkHelper3.getContext().sendBroadcast(intent2);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; any other runtime exception from the resolve or
            // store steps propagates to the caller.
            getLogger().getErrorLogger().logMessageWithArg("Failed to parse the Deferred Deep Link response. exception", e);
        }
    }

    @WorkerThread
    protected final void initialize() {
        getTaskRunner().assertWorkerThread();
        if (getPrefsStore().installTime.get() == 0) {
            getPrefsStore().installTime.set(((DefaultClock) this.clock).currentTimeMillis());
        }
        // The value stored is the wall-clock time captured when this core was constructed, not the
        // time of this call.
        if (Long.valueOf(getPrefsStore().firstOpenTime.get()).longValue() == 0) {
            LogChannel verboseLogger = getLogger().getVerboseLogger();
            Long valueOf = Long.valueOf(this.firstOpenTime);
            verboseLogger.logMessageWithTwoArgs("Persisting first open", valueOf);
            getPrefsStore().firstOpenTime.set(this.firstOpenTime);
        }
        if (checkUploadAllowed()) {
            // App-ID reconciliation runs only when a GMP or an AdMob app ID is present.
            if (!TextUtils.isEmpty(getAppInfo().getGmpAppId()) || !TextUtils.isEmpty(getAppInfo().getAdmobAppId())) {
                getDeepLinkHelper();
                String gmpAppId = getAppInfo().getGmpAppId();
                AppPreferences prefsStore1 = getPrefsStore();
                prefsStore1.assertWorkerThread();
                String storedGmpAppId = prefsStore1.getPreferences().getString("gmp_app_id", null);
                String currentAdmobAppId = getAppInfo().getAdmobAppId();
                AppPreferences prefsStore2 = getPrefsStore();
                prefsStore2.assertWorkerThread();
                // Compares the current IDs with the ones stored on the last run. If either
                // changed, the stored preferences are wiped so data from the old app ID is not
                // carried over.
                if (DeepLinkHelper.haveAppIdsChanged(gmpAppId, storedGmpAppId, currentAdmobAppId, prefsStore2.getPreferences().getString("admob_app_id", null))) {
                    getLogger().getInfoLogger().logMessage("Rechecking which service to use due to a GMP App Id change");
                    AppPreferences prefsStore3 = getPrefsStore();
                    prefsStore3.assertWorkerThread();
                    // The explicit measurement-enabled choice is read before the clear and written
                    // back afterwards, so it survives the wipe.
                    Boolean valueOf2 = prefsStore3.getMeasurementEnabled();
                    SharedPreferences.Editor edit = prefsStore3.getPreferences().edit();
                    edit.clear();
                    edit.apply();
                    if (valueOf2 != null) {
                        prefsStore3.setMeasurementEnabled(valueOf2.booleanValue());
                    }
                    getAppPrefs().clearData();
                    this.serviceSelector.disconnect();
                    this.serviceSelector.resetAnalyticsData();
                    // The clear also removed the first-open time, so it is written again from the
                    // construction timestamp.
                    getPrefsStore().firstOpenTime.set(this.firstOpenTime);
                    getPrefsStore().cachedAppInstanceId.set(null);
                }
                // The current IDs are stored on every run, so the next start compares against
                // them.
                AppPreferences prefsStore5 = getPrefsStore();
                String newGmpAppId = getAppInfo().getGmpAppId();
                prefsStore5.assertWorkerThread();
                SharedPreferences.Editor edit2 = prefsStore5.getPreferences().edit();
                edit2.putString("gmp_app_id", newGmpAppId);
                edit2.apply();
                AppPreferences prefsStore6 = getPrefsStore();
                String newAdmobAppId = getAppInfo().getAdmobAppId();
                prefsStore6.assertWorkerThread();
                SharedPreferences.Editor edit3 = prefsStore6.getPreferences().edit();
                edit3.putString("admob_app_id", newAdmobAppId);
                edit3.apply();
            }
            getLifecycleTracker().setCachedAppInstanceId(getPrefsStore().cachedAppInstanceId.get());
            RolloutFlagLoader.load();
            // With remote-config rollouts on but no remote config available, a stored remote
            // config value is dropped and a warning is logged.
            if (this.eventPublisher.isEnabled(FeatureFlags.REMOTE_CONFIG_ROLLOUTS) && !getDeepLinkHelper().hasRemoteConfig()) {
                if (!TextUtils.isEmpty(getPrefsStore().remoteConfig.get())) {
                    getLogger().getWarnLogger().logMessage("Remote config removed with active feature rollouts");
                    getPrefsStore().remoteConfig.set(null);
                }
            }
            if (!TextUtils.isEmpty(getAppInfo().getGmpAppId()) || !TextUtils.isEmpty(getAppInfo().getAdmobAppId())) {
                boolean isCollectionEnabled = isMeasurementEnabled();
                // The deferred-collection value is written only once, as the inverse of the
                // current enabled state, and not at all while collection is deactivated by config.
                if (!getPrefsStore().hasDeferredCollection()) {
                    if (!this.eventPublisher.isCollectionDeactivated()) {
                        getPrefsStore().setDeferredCollection(!isCollectionEnabled);
                    }
                }
                if (isCollectionEnabled) {
                    getLifecycleTracker().onCollectionEnabled();
                }
                getUploader().monitor.start();
                getServiceSelector().getAppInstanceId(new AtomicReference<String>());
            }
        } else if (isMeasurementEnabled()) {
            if (!getDeepLinkHelper().hasPermission("android.permission.INTERNET")) {
                getLogger().getErrorLogger().logMessage("App is missing INTERNET permission");
            }
            if (!getDeepLinkHelper().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                getLogger().getErrorLogger().logMessage("App is missing ACCESS_NETWORK_STATE permission");
            }
            if (!PackageHelperProvider.getPackageHelper(this.context).isInstantApp()) {
                if (!this.eventPublisher.isPackageSide()) {
                    if (!ReceiverChecker.isReceiverEnabled(this.context)) {
                        getLogger().getErrorLogger().logMessage("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!DeepLinkHelper.isServiceEnabled(this.context)) {
                        getLogger().getErrorLogger().logMessage("AppMeasurementService not registered/enabled");
                    }
                }
            }
            getLogger().getErrorLogger().logMessage("Uploading is not possible. App measurement disabled");
        }
        // Both startup flags are refreshed on every call, whichever branch ran above.
        getPrefsStore().startupFlag.set(this.eventPublisher.isEnabled(FeatureFlags.STARTUP_FLAG));
        getPrefsStore().secondaryStartupFlag.set(this.eventPublisher.isEnabled(FeatureFlags.SECONDARY_STARTUP_FLAG));
    }

    @WorkerThread
    public final boolean isMeasurementEnabled() {
        StatusFlagLoader.load();
        if (this.eventPublisher.isEnabled(FeatureFlags.MEASUREMENT_STATUS)) {
            return getMeasurementStatus() == 0;
        }
        getTaskRunner().assertWorkerThread();
        if (this.initialized) {
            if (this.eventPublisher.isCollectionDeactivated()) {
                return false;
            }
            Boolean bool = this.measurementDeactivated;
            if (bool != null && bool.booleanValue()) {
                return false;
            }
            Boolean valueOf = getPrefsStore().getMeasurementEnabled();
            if (valueOf != null) {
                return valueOf.booleanValue();
            }
            Boolean configEnabled = this.eventPublisher.getCollectionEnabled();
            if (configEnabled != null) {
                return configEnabled.booleanValue();
            }
            Boolean bool2 = this.measurementEnabled;
            if (bool2 != null) {
                return bool2.booleanValue();
            }
            if (GoogleServices.isMeasurementExplicitlyDisabled()) {
                return false;
            }
            if (this.eventPublisher.isEnabled(FeatureFlags.DATA_COLLECTION_DEFAULT) && this.measurementEnabledFlag != null) {
                return this.measurementEnabledFlag.booleanValue();
            }
            // No rule applied, so collection defaults to enabled.
            return true;
        }
        throw new IllegalStateException("AppMeasurement is not initialized");
    }

    @WorkerThread
    protected final boolean checkUploadAllowed() {
        if (this.initialized) {
            getTaskRunner().assertWorkerThread();
            if (this.uploadEnabled == null || this.lastPermissionCheck == 0 || (!this.uploadEnabled.booleanValue() && Math.abs(((DefaultClock) this.clock).elapsedRealtime() - this.lastPermissionCheck) > 1000)) {
                this.lastPermissionCheck = ((DefaultClock) this.clock).elapsedRealtime();
                boolean hasValidAppId = false;
                // Both permissions are required. Instant apps and package-side configs skip the
                // receiver and service checks; otherwise both must be enabled.
                boolean canUpload = getDeepLinkHelper().hasPermission("android.permission.INTERNET") && getDeepLinkHelper().hasPermission("android.permission.ACCESS_NETWORK_STATE") && (PackageHelperProvider.getPackageHelper(this.context).isInstantApp() || this.eventPublisher.isPackageSide() || (ReceiverChecker.isReceiverEnabled(this.context) && DeepLinkHelper.isServiceEnabled(this.context)));
                this.uploadEnabled = Boolean.valueOf(canUpload);
                if (canUpload) {
                    // With the platform checks passed, upload still needs an app ID that the
                    // helper accepts or a non-empty AdMob app ID.
                    if (getDeepLinkHelper().hasValidAppId(getAppInfo().getGmpAppId(), getAppInfo().getAdmobAppId(), getAppInfo().getAnalyticsAppId()) || !TextUtils.isEmpty(getAppInfo().getAdmobAppId())) {
                        hasValidAppId = true;
                    }
                    this.uploadEnabled = Boolean.valueOf(hasValidAppId);
                }
            }
            return this.uploadEnabled.booleanValue();
        }
        throw new IllegalStateException("AppMeasurement is not initialized");
    }

    /**
     * Second stage of startup, on the worker thread. DeviceInfoHelper, AppInfo, AppPrefs and
     * ServiceClient are each initialized before being assigned, so no accessor sees a half-built
     * one. The deep link helper and prefs store then finish their setup, and initialized is set
     * last.
     */
    static void initializeComponents(MeasurementCore core, Settings2 settings) {
        core.getTaskRunner().assertWorkerThread();
        DeviceInfoHelper deviceInfoHelper = new DeviceInfoHelper(core);
        deviceInfoHelper.initialize();
        core.analyticsManager = deviceInfoHelper;
        AppInfo appInfo = new AppInfo(core, settings.gmsVersion);
        appInfo.initializeComponent();
        core.appInfo = appInfo;
        AppPrefs appPrefs = new AppPrefs(core);
        appPrefs.initializeComponent();
        core.appPrefs = appPrefs;
        ServiceClient serviceClient = new ServiceClient(core);
        serviceClient.initializeComponent();
        core.serviceSelector = serviceClient;
        core.deepLinkHelper.completeInitialization();
        core.prefsStore.completeInitialization();
        core.errorLogger = new ErrorLogger(core);
        core.appInfo.finishSetup();
        LogChannel versionLogger = core.getLogger().getInfoLogger();
        core.eventPublisher.getVersion();
        // 22048 is the SDK version reported by the config
        versionLogger.logMessageWithTwoArgs("App measurement initialized, version", Long.valueOf(22048L));
        core.getLogger().getInfoLogger().logMessage("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String packageAppId = appInfo.getAppId();
        // The debug-mode hint is logged only when no app ID was passed in the settings.
        if (TextUtils.isEmpty(core.appId)) {
            LogChannel infoLogger;
            String message;
            if (core.getDeepLinkHelper().isDebugModeApp(packageAppId)) {
                infoLogger = core.getLogger().getInfoLogger();
                message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
            } else {
                infoLogger = core.getLogger().getInfoLogger();
                String appIdText = String.valueOf(packageAppId);
                // String.valueOf turns a null package app ID into "null", so the first branch is
                // taken in that case too. For example, a package app ID of "com.example.app" is
                // appended to the setprop command.
                message = appIdText.length() != 0
                        ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(appIdText)
                        : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ");
            }
            infoLogger.logMessage(message);
        }
        core.getLogger().getDebugLogger().logMessage("Debug-level message logging enabled");
        // A mismatch between the two counters is only logged, and initialization still completes.
        if (core.initCount != core.pendingCount.get()) {
            core.getLogger().getErrorLogger().logMessageWithTwoArgs("Not all components initialized", Integer.valueOf(core.initCount), Integer.valueOf(core.pendingCount.get()));
        }
        core.initialized = true;
    }

    /**
     * Runs once, from getInstance. Each component is created and initialized before the next, and
     * the getters throw for components that are not yet set, so this order limits what is usable
     * during construction. The task runner is created last.
     */
    private MeasurementCore(Settings2 settings2) {
        boolean registerCallbacks = false;
        this.initialized = false;
        this.pendingCount = new AtomicInteger(0);
        Preconditions.checkNotNull(settings2);
        this.componentRegistry = new ThreadUtils();
        // Published to a static field, so the registry of the most recently constructed core is
        // the one held there.
        AppMeasurementServiceConnection.registry = this.componentRegistry;
        this.context = settings2.context;
        this.appId = settings2.appId;
        this.admobAppId = settings2.admobAppId;
        this.appInstanceId = settings2.appInstanceId;
        this.dataCollectionEnabled = settings2.dataCollectionEnabled;
        this.measurementEnabledFlag = settings2.dataCollectionDefault;
        AppContext initParams = settings2.initParams;
        // Only Boolean extras are read; values of any other type are ignored.
        if (!(initParams == null || initParams.extras == null)) {
            Object obj = settings2.initParams.extras.get("measurementEnabled");
            if (obj instanceof Boolean) {
                this.measurementEnabled = (Boolean) obj;
            }
            Object obj2 = settings2.initParams.extras.get("measurementDeactivated");
            if (obj2 instanceof Boolean) {
                this.measurementDeactivated = (Boolean) obj2;
            }
        }
        FlagContext.init(this.context);
        this.clock = DefaultClock.getInstance();
        this.firstOpenTime = ((DefaultClock) this.clock).currentTimeMillis();
        this.eventPublisher = new AppMeasurementConfig(this);
        AppPreferences prefs = new AppPreferences(this);
        prefs.initialize();
        this.prefsStore = prefs;
        AppLogger logger = new AppLogger(this);
        logger.initialize();
        this.logger = logger;
        DeepLinkHelper deepLink = new DeepLinkHelper(this);
        deepLink.initialize();
        this.deepLinkHelper = deepLink;
        LogFormatter logFormatter = new LogFormatter(this);
        logFormatter.initialize();
        this.exceptionHandler = logFormatter;
        this.eventStore = new EventStore(this);
        EventBundleHelper eventBundleHelper = new EventBundleHelper(this);
        eventBundleHelper.initializeComponent();
        this.scheduler = eventBundleHelper;
        MeasurementImpl measurementImpl = new MeasurementImpl(this);
        measurementImpl.initializeComponent();
        this.lifecycleTracker = measurementImpl;
        MeasurementApp measurementApp = new MeasurementApp(this);
        measurementApp.initializeComponent();
        this.uploader = measurementApp;
        NetworkClient networkClient = new NetworkClient(this);
        networkClient.initialize();
        this.networkClient = networkClient;
        MeasurementTaskExecutor measurementTaskExecutor = new MeasurementTaskExecutor(this);
        measurementTaskExecutor.initialize();
        this.taskRunner = measurementTaskExecutor;
        // Lifecycle callbacks are registered only when no dynamite version is given
        AppContext initParams2 = settings2.initParams;
        if (initParams2 == null || initParams2.dynamiteVersion == 0) {
            registerCallbacks = true;
        }
        if (this.context.getApplicationContext() instanceof Application) {
            MeasurementImpl lifecycleTracker2 = getLifecycleTracker();
            if (lifecycleTracker2.getContext().getApplicationContext() instanceof Application) {
                Application application = (Application) lifecycleTracker2.getContext().getApplicationContext();
                // The callbacks object is created once and reused.
                if (lifecycleTracker2.lifecycleCallbacks == null) {
                    lifecycleTracker2.lifecycleCallbacks = new ActivityCallbacks(lifecycleTracker2, null);
                }
                if (registerCallbacks) {
                    // Unregistering first keeps the same callbacks object from being registered
                    // twice.
                    application.unregisterActivityLifecycleCallbacks(lifecycleTracker2.lifecycleCallbacks);
                    application.registerActivityLifecycleCallbacks(lifecycleTracker2.lifecycleCallbacks);
                    lifecycleTracker2.getLogger().getVerboseLogger().logMessage("Registered activity lifecycle callback");
                }
            }
        } else {
            getLogger().getWarnLogger().logMessage("Application context is not an Application");
        }
        // The rest of startup is queued on the background runner, so the constructor returns
        // before initialized is true.
        this.taskRunner.runOnBackground(new DeferredInitRunnable(this, settings2));
    }

    /**
     * Wraps a bare extras bundle in an AppContext with zero versions, collection enabled and no
     * origin or source fields.
     */
    public static MeasurementCore getInstanceFromBundle(Context context, Bundle bundle) {
        return getInstance(context, new AppContext(0, 0, true, null, null, null, bundle));
    }

    public static MeasurementCore getInstance(Context context, AppContext appContext) {
        // An AppContext that lacks either sourceId or sourceVersion is rebuilt with both set to
        // null, so a partial pair is never kept.
        if (!(appContext == null || (appContext.sourceId != null && appContext.sourceVersion != null))) {
            appContext = new AppContext(appContext.measurementVersion, appContext.dynamiteVersion, appContext.collectionEnabled, appContext.origin, null, null, appContext.extras);
        }
        Preconditions.checkNotNull((Object) context);
        Preconditions.checkNotNull((Object) context.getApplicationContext());
        // Double-checked locking: the lock is taken only while no instance exists, and the null
        // check is repeated inside it.
        if (instance == null) {
            synchronized (MeasurementCore.class) {
                if (instance == null) {
                    Settings2 settings = new Settings2(context, appContext);
                    instance = new MeasurementCore(settings);
                }
            }
        } else if (appContext != null) {
            Bundle bundle = appContext.extras;
            if (bundle != null && bundle.containsKey("dataCollectionDefaultEnabled")) {
                instance.setMeasurementEnabled(appContext.extras.getBoolean("dataCollectionDefaultEnabled"));
            }
        }
        return instance;
    }

    /**
     * Throws when the component is missing or its isInitialized returns false; the message names
     * the component's class.
     */
    private static void requireInitialized(InitializableComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        } else if (!component.isInitialized()) {
            String valueOf = String.valueOf(component.getClass());
            StringBuilder sb = new StringBuilder(valueOf.length() + 27);
            sb.append("Component not initialized: ");
            sb.append(valueOf);
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * Checks only that the holder exists, so these accessors also work before the component
     * finishes initializing.
     */
    private static void requireCreated(MeasurementServiceHolder holder) {
        if (holder == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Same checks as requireInitialized, applied to the MeasurementComponent type.
     */
    private static void requireInitializedComponent(MeasurementComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        } else if (!component.isInitialized()) {
            String valueOf = String.valueOf(component.getClass());
            StringBuilder sb = new StringBuilder(valueOf.length() + 27);
            sb.append("Component not initialized: ");
            sb.append(valueOf);
            throw new IllegalStateException(sb.toString());
        }
    }

    private final NetworkClient requireNetworkClient() {
        requireInitializedComponent(this.networkClient);
        return this.networkClient;
    }

    @Override
    public final ThreadUtils getComponentRegistry() {
        return this.componentRegistry;
    }

    @WorkerThread
    final void setMeasurementEnabled(boolean enabled) {
        this.measurementEnabledFlag = Boolean.valueOf(enabled);
    }

    @Override
    public final MeasurementTaskExecutor getTaskRunner() {
        requireInitializedComponent(this.taskRunner);
        return this.taskRunner;
    }

    @Override
    public final AppLogger getLogger() {
        requireInitializedComponent(this.logger);
        return this.logger;
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    /**
     * Both counter methods increment initCount, which initializeComponents compares with
     * pendingCount.
     */
    final void incrementInitCount() {
        this.initCount++;
    }

    final void countComponentInit() {
        this.initCount++;
    }

    @WorkerThread
    public final boolean isCollectionEnabled() {
        return this.measurementEnabledFlag != null && this.measurementEnabledFlag.booleanValue();
    }

    @WorkerThread
    public final int getMeasurementStatus() {
        getTaskRunner().assertWorkerThread();
        if (this.eventPublisher.isCollectionDeactivated()) {
            return 1;
        }
        Boolean bool = this.measurementDeactivated;
        if (bool != null && bool.booleanValue()) {
            return 2;
        }
        Boolean valueOf = getPrefsStore().getMeasurementEnabled();
        if (valueOf != null) {
            if (valueOf.booleanValue()) {
                return 0;
            }
            return 3;
        }
        Boolean configEnabled = this.eventPublisher.getCollectionEnabled();
        if (configEnabled != null) {
            if (configEnabled.booleanValue()) {
                return 0;
            }
            return 4;
        }
        Boolean bool2 = this.measurementEnabled;
        if (bool2 != null) {
            if (bool2.booleanValue()) {
                return 0;
            }
            return 5;
        } else if (GoogleServices.isMeasurementExplicitlyDisabled()) {
            return 6;
        } else {
            if (this.eventPublisher.isEnabled(FeatureFlags.DATA_COLLECTION_DEFAULT) && this.measurementEnabledFlag != null) {
                if (this.measurementEnabledFlag.booleanValue()) {
                    return 0;
                }
                return 7;
            }
            // Every rule was skipped, so collection is enabled.
            return 0;
        }
    }

    /**
     * Returns the earlier of the construction time and the stored time, ignoring a stored 0. For
     * example, a construction time of 2000 and a stored 1500 give 1500; a stored 0 gives 2000.
     */
    final long getFirstOpenTimeAdjusted() {
        Long stored = getPrefsStore().firstOpenTime.get();
        return stored.longValue() == 0 ? this.firstOpenTime : Math.min(this.firstOpenTime, stored.longValue());
    }

    @WorkerThread
    public final void fetchDeferredDeepLink() {
        getTaskRunner().assertWorkerThread();
        requireInitializedComponent(requireNetworkClient());
        String packageAppId = getAppInfo().getAppId();
        Pair adIdInfo = getPrefsStore().getAdvertisingId(packageAppId);
        if (this.eventPublisher.isDeferredDeepLinkEnabled() && !((Boolean) adIdInfo.second) && !TextUtils.isEmpty((CharSequence) adIdInfo.first)) {
            if (requireNetworkClient().isNetworkConnected()) {
                DeepLinkHelper deepLinkHelper2 = getDeepLinkHelper();
                getAppInfo().getConfig().getVersion();
                // The stored first-open count is passed minus one, so a count of 1 sends 0.
                URL url = deepLinkHelper2.buildDeferredDeepLinkUrl(22048L, packageAppId, (String) adIdInfo.first, getPrefsStore().firstOpenCount.get() - 1);
                NetworkClient requireNetworkClient = requireNetworkClient();
                NetworkResponseCallback callback = new NetworkResponseCallback(this);
                requireNetworkClient.assertWorkerThread();
                requireNetworkClient.assertInitialized();
                Preconditions.checkNotNull(url);
                Preconditions.checkNotNull(callback);
                // The task runs on the network executor, not on the calling worker thread.
                requireNetworkClient.getTaskRunner().executeNetwork(new DeferredLinkTask(requireNetworkClient, packageAppId, url, callback));
            } else {
                getLogger().getWarnLogger().logMessage("Network is not available for Deferred Deep Link request. Skipping");
            }
        } else {
            getLogger().getDebugLogger().logMessage("ADID unavailable to retrieve Deferred Deep Link. Skipping");
        }
    }

    /**
     * Always throws; it marks code paths that must not run on the client side.
     */
    final void throwClientCall() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * The body is empty; onDeferredLinkResponse calls it through the deep link helper's core
     * before resolving the link.
     */
    final void onEmptyHook() {
    }

    final void incrementPendingCount() {
        this.pendingCount.incrementAndGet();
    }

    /**
     * Checks only that the store exists, so initialize and the constructor can use it before full
     * initialization.
     */
    public final AppPreferences getPrefsStore() {
        requireCreated(this.prefsStore);
        return this.prefsStore;
    }

    public final AppMeasurementConfig getEventPublisher() {
        return this.eventPublisher;
    }

    /**
     * Returns null instead of throwing when the logger is missing or not yet initialized.
     */
    public final AppLogger getLoggerIfReady() {
        MeasurementComponent measurementComponent = this.logger;
        if (measurementComponent == null || !measurementComponent.isInitialized()) {
            return null;
        }
        return this.logger;
    }

    public final MeasurementApp getUploader() {
        requireInitialized(this.uploader);
        return this.uploader;
    }

    /**
     * Performs no check, so it returns null if called before the constructor assigns the task
     * runner.
     */
    final MeasurementTaskExecutor getTaskRunnerInternal() {
        return this.taskRunner;
    }

    /**
     * Stays null until initializeComponents creates the error logger.
     */
    public final ErrorLogger getErrorLogger() {
        return this.errorLogger;
    }

    public final MeasurementImpl getLifecycleTracker() {
        requireInitialized(this.lifecycleTracker);
        return this.lifecycleTracker;
    }

    public final DeepLinkHelper getDeepLinkHelper() {
        requireCreated(this.deepLinkHelper);
        return this.deepLinkHelper;
    }

    public final boolean isAppIdEmpty() {
        return TextUtils.isEmpty(this.appId);
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAdmobAppId() {
        return this.admobAppId;
    }

    public final EventBundleHelper getScheduler() {
        requireInitialized(this.scheduler);
        return this.scheduler;
    }

    public final boolean isDataCollectionEnabled() {
        return this.dataCollectionEnabled;
    }

    public final ServiceClient getServiceSelector() {
        requireInitialized(this.serviceSelector);
        return this.serviceSelector;
    }

    public final DeviceInfoHelper getAnalyticsManager() {
        requireInitializedComponent(this.analyticsManager);
        return this.analyticsManager;
    }

    public final AppInfo getAppInfo() {
        requireInitialized(this.appInfo);
        return this.appInfo;
    }

    /**
     * The null check is inline because EventStore is not passed through the requireInitialized
     * helpers.
     */
    public final EventStore getEventStore() {
        EventStore store = this.eventStore;
        if (store != null) {
            return store;
        }
        throw new IllegalStateException("Component not created");
    }

    public final String getAppInstanceId() {
        return this.appInstanceId;
    }

    public final LogFormatter getExceptionHandler() {
        requireCreated(this.exceptionHandler);
        return this.exceptionHandler;
    }

    public final AppPrefs getAppPrefs() {
        requireInitialized(this.appPrefs);
        return this.appPrefs;
    }
}
