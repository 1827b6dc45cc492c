package com.prilavio.micromind.viewmodel;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of the measurement service: each call runs as a BaseTask against the service.
 */
public final class MeasurementClient {
    final String logTag;
    final Service service;
    /**
     * Each entry pairs a listener with what is registered for it.
     */
    final List<Pair> listeners = new ArrayList<>();

    MeasurementClient(String logTag, Service service) {
        this.logTag = logTag;
        this.service = service;
    }

    /**
     * The calls the measurement service answers; results come back through a ResultCallback.
     */
    public interface Service {
        /**
         * Every call carries a timestamp.
         */
        void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp);

        void onActivityStarted(ObjectWrapper activity, long timestamp);

        void onActivityResumed(ObjectWrapper activity, long timestamp);

        void onActivityPaused(ObjectWrapper activity, long timestamp);

        void onActivityStopped(ObjectWrapper activity, long timestamp);

        void onActivityDestroyed(ObjectWrapper activity, long timestamp);

        /**
         * The saved state comes back through the callback, not as a return value.
         */
        void onActivitySaveInstanceState(ObjectWrapper activity, ResultCallback callback, long timestamp);

        void beginAdUnitExposure(String adUnitId, long timestamp);

        void logEvent(String origin, String name, Bundle params, boolean internal, boolean realtime, long timestamp);

        void setCurrentScreen(ObjectWrapper activity, String screenName, String screenClass, long timestamp);

        void setDataCollectionEnabled(boolean enabled);

        void clearConditionalUserProperty(String name, String origin, Bundle params);

        void getConditionalUserProperties(String name, String origin, ResultCallback callback);

        void getUserProperties(String origin, String name, boolean includeInternal, ResultCallback callback);

        void getMaxUserProperties(String appId, ResultCallback callback);

        void getCachedAppInstanceId(ResultCallback callback);

        void getCurrentScreenName(ResultCallback callback);

        void getCurrentScreenClass(ResultCallback callback);

        void getGmpAppId(ResultCallback callback);

        void generateEventId(ResultCallback callback);

        void registerOnMeasurementEventListener(MeasurementListener listener);
    }

    /**
     * What the service holds for a registered event listener.
     */
    static final class MeasurementListener {
        /**
         * Kept as given; the type is used as it stands.
         */
        final com.google.android.gms.measurement.internal.O00o0ooo listener;

        MeasurementListener(com.google.android.gms.measurement.internal.O00o0ooo listener) {
            this.listener = listener;
        }
    }

    /**
     * One service call, stamped with the wall clock and the elapsed realtime when it was made. A
     * call that throws is dropped, logged when logErrors is set, and notifyFailure runs.
     */
    abstract class BaseTask implements Runnable {
        /**
         * Wall-clock time; it can jump when the device clock is changed.
         */
        final long currentTimeMillis;
        /**
         * Elapsed realtime counts through sleep and never goes back, so it orders calls reliably.
         */
        final long timestampMillis;
        private final boolean logErrors;

        /**
         * Both times are taken when the task is made, not when it runs, so a queued task keeps its
         * creation time.
         */
        BaseTask(boolean logErrors) {
            this.currentTimeMillis = System.currentTimeMillis();
            this.timestampMillis = SystemClock.elapsedRealtime();
            this.logErrors = logErrors;
        }

        abstract void execute();

        protected void notifyFailure() {
        }

        @Override
        public final void run() {
            // Only RuntimeException is caught; an Error still reaches the caller.
            try {
                execute();
            } catch (RuntimeException e) {
                if (this.logErrors) {
                    Log.w(logTag, "Error with data collection. Data lost.", e);
                }
                // Runs whether or not the error is logged; the default does nothing.
                notifyFailure();
            }
        }
    }

    /**
     * Activity callbacks of the client; the activity tasks reach the client through it.
     */
    final class ActivityLifecycleListener {
        /**
         * Points at the enclosing client, so activity tasks can reach the service and the log tag.
         */
        final MeasurementClient client = MeasurementClient.this;
    }
}
