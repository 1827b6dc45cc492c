/*
 * Fetches the advertising ID and the limit-ad-tracking setting by binding to the Google Play
 * services identifier service. The static getAdInfo reads flags through AdsFlagsReader, builds a
 * client, connects, queries, may send a sampled diagnostics ping, and disconnects in a finally
 * block. Connection fields are guarded by the instance monitor and the watchdog by lock, and
 * connect, getAdInfo and disconnect all refuse the main thread. When timeoutMs is positive, a
 * FinishWatchdog thread disconnects an idle client, and its timedOut flag lets the next getAdInfo
 * reconnect instead of failing.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdvertisingIdClient {
    /**
     * Guards only the watchdog field, so resetWatchdog can run without holding the instance
     * monitor.
     */
    private final Object lock;
    private boolean connected;
    private final Context context;
    @Nullable
    private ServiceConnectionQueue connection;
    @Nullable
    private AdvertisingIdService service;
    @Nullable
    private FinishWatchdog watchdog;
    /**
     * Idle time in milliseconds before the watchdog disconnects; zero or negative (the static path
     * passes -1) means no watchdog is created.
     */
    private final long timeoutMs;
    private final boolean usePersistentService;

    private final void connect(boolean startWatchdog) throws VersionException, IOException {
        Preconditions.checkNotMainThread("Calling this from your main thread can lead to deadlock");
        AdvertisingIdClient thisRef = this;
        synchronized (thisRef) {
            // Drops any existing binding first, so a reconnect never leaves two bindings open.
            if (connected) {
                disconnect();
            }
            connection = bindToService(context, usePersistentService);
            ServiceConnectionQueue queue = connection;
            AdvertisingIdService asInterface;
            try {
                // Blocks up to 10000 ms for the bound service; an interrupt or any other failure
                // is rethrown as IOException, so callers see one exception type.
                asInterface = AdvertisingIdServiceStub.asInterface(
                        queue.getService(10000L, TimeUnit.MILLISECONDS));
            } catch (InterruptedException e) {
                throw new IOException("Interrupted exception");
            } catch (Throwable e) {
                throw new IOException(e);
            }
            thisRef.service = asInterface;
            thisRef.connected = true;
            // Every call in this class passes false, so connect itself never starts a watchdog
            // here.
            if (startWatchdog) {
                thisRef.resetWatchdog();
            }
            return;
        }
    }

    private AdvertisingIdClient(Context initialContext, long timeoutMs, boolean useAppContext, boolean usePersistent) {
        this.lock = new Object();
        Preconditions.checkNotNull((Object) initialContext);
        Context initialContext2 = initialContext;
        // With the app-context flag set, the application context is used, falling back to the
        // given context if getApplicationContext returns null.
        if (useAppContext && (initialContext2 = initialContext.getApplicationContext()) == null) {
            initialContext2 = initialContext;
        }
        this.context = initialContext2;
        this.connected = false;
        this.timeoutMs = timeoutMs;
        this.usePersistentService = usePersistent;
    }

    /**
     * Flags missing from preferences read as false, 0.0f and "", so by default the caller's
     * context and the non-persistent service are used and a ping is almost never sent.
     */
    public static AdInfo getAdInfo(Context context) throws VersionException, IOException {
        AdsFlagsReader spHelper = new AdsFlagsReader(context);
        boolean useAppContext = spHelper.getBooleanFlag("gads:ad_id_app_context:enabled");
        float pingRatio = spHelper.getFloatFlag("gads:ad_id_app_context:ping_ratio");
        String sharedPrefs = spHelper.getStringFlag("gads:ad_id_use_shared_preference:experiment_id", "");
        boolean persistentService = spHelper.getBooleanFlag("gads:ad_id_use_persistent_service:enabled");
        AdvertisingIdClient client = new AdvertisingIdClient(context, -1L, useAppContext, persistentService);
        try {
            long startTime = SystemClock.elapsedRealtime();
            // The elapsed time covers both connect and query; it is reported as time_spent, or as
            // -1 on failure.
            client.connect(false);
            AdInfo info = client.getAdInfo();
            client.sendDiagnostics(info, useAppContext, pingRatio, SystemClock.elapsedRealtime() - startTime, sharedPrefs, (Throwable) null);
            return info;
        } catch (Throwable e) {
            client.sendDiagnostics((AdInfo) null, useAppContext, pingRatio, -1L, sharedPrefs, e);
            // The caught exception is rethrown after the ping attempt, and the finally block
            // unbinds on both paths.
            throw e;
        } finally {
            client.disconnect();
        }
    }

    private static ServiceConnectionQueue bindToService(Context context, boolean persistent) throws VersionException, IOException {
        try {
            // The Play Store package must be installed; its absence maps to VersionException(9).
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new VersionException(9);
        }
        int servicesAvailable = AvailabilityChecker.getInstance().getServicesAvailability(context, 12451000);
        // Only availability results 0 and 2 let binding proceed; any other result is reported as
        // Play services not available.
        if (servicesAvailable != 0 && servicesAvailable != 2) {
            throw new IOException("Google Play services not available");
        }
        // The persistent flag picks which service action is started, and the intent is pinned to
        // the Play services package.
        String action = persistent ? "com.google.android.gms.ads.identifier.service.PERSISTENT_START"
                : "com.google.android.gms.ads.identifier.service.START";
        ServiceConnectionQueue connection = new ServiceConnectionQueue();
        Intent intent = new Intent(action);
        intent.setPackage("com.google.android.gms");
        boolean bound;
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE; a false result means nothing was bound and
            // becomes an IOException.
            bound = ConnectionTracker.getInstance().bindService(context, intent, connection, 1);
        } catch (Throwable e) {
            throw new IOException(e);
        }
        if (!bound) {
            throw new IOException("Connection failure");
        }
        return connection;
    }

    private final boolean sendDiagnostics(@Nullable AdInfo info, boolean isAppContext, float pingRatio, long timeSpent, String sharedPrefs, Throwable error) {
        // Samples pings: with pingRatio 0.25, Math.random() in [0,1) exceeds it about 75% of the
        // time, so roughly one call in four sends a ping.
        if (Math.random() > ((double) pingRatio)) {
            return false;
        }
        // Keys depend on the outcome: limit_ad_tracking and ad_id_size only with a result, error
        // (the exception class name) only on failure, experiment_id only when non-empty. Only the
        // ID's length is recorded, not the ID.
        Map<String, String> prams = new HashMap<>();
        prams.put("app_context", isAppContext ? "1" : "0");
        if (info != null) {
            prams.put("limit_ad_tracking", info.isLimitAdTracking() ? "1" : "0");
        }
        if (!(info == null || info.getId() == null)) {
            prams.put("ad_id_size", Integer.toString(info.getId().length()));
        }
        if (error != null) {
            prams.put("error", error.getClass().getName());
        }
        if (sharedPrefs != null && !sharedPrefs.isEmpty()) {
            prams.put("experiment_id", sharedPrefs);
        }
        prams.put("tag", "AdvertisingIdClient");
        prams.put("time_spent", Long.toString(timeSpent));
        // The ping runs on its own thread, so the caller does not wait for it.
        new PingThread(prams).start();
        return true;
    }

    private final void resetWatchdog() {
        synchronized (this.lock) {
            if (this.watchdog != null) {
                // Counting down makes the old watchdog's await return true, so it exits without
                // disconnecting; join waits for that exit before a new watchdog is made.
                this.watchdog.doneLatch.countDown();
                try {
                    this.watchdog.join();
                } catch (InterruptedException e) {
                    // Do nothing.
                }
            }
            // Each successful query restarts the idle timer, so the client disconnects timeoutMs
            // after its last use.
            if (this.timeoutMs > 0) {
                this.watchdog = new FinishWatchdog(this, this.timeoutMs);
            }
        }
    }

    public final void disconnect() {
        Preconditions.checkNotMainThread("Calling this from your main thread can lead to deadlock");
        AdvertisingIdClient thisRef = this;
        synchronized (thisRef) {
            // Does nothing without a binding; unbind errors are swallowed and the state is cleared
            // either way, so a second call is a no-op.
            if (!(thisRef.context == null || thisRef.connection == null)) {
                try {
                    if (thisRef.connected) {
                        ConnectionTracker.getInstance().unbindService(thisRef.context, thisRef.connection);
                    }
                } catch (Throwable ignored) {
                    // Do nothing
                }
                thisRef.connected = false;
                thisRef.service = null;
                thisRef.connection = null;
            }
        }
    }

    public AdInfo getAdInfo() throws IOException {
        Preconditions.checkNotMainThread("Calling this from your main thread can lead to deadlock");
        AdInfo info = null;
        synchronized (this) {
            // A disconnected client reconnects only if its watchdog disconnected it; one closed by
            // disconnect() or never connected fails with IOException.
            if (!this.connected) {
                synchronized (this.lock) {
                    if (this.watchdog == null || !this.watchdog.timedOut) {
                        throw new IOException("AdvertisingIdClient is not connected.");
                    }
                }
                try {
                    connect(false);
                } catch (Exception e) {
                    throw new IOException("AdvertisingIdClient cannot reconnect.", e);
                }
                if (!this.connected) {
                    throw new IOException("AdvertisingIdClient cannot reconnect.");
                }
            }
            Preconditions.checkNotNull(this.connection);
            Preconditions.checkNotNull(this.service);
            try {
                AdvertisingIdService currentService = this.service;
                String advertisingId = ((AdvertisingIdServiceProxy) currentService).getAdvertisingId();
                currentService = this.service;
                // Two remote calls on the same binder; a RemoteException from either becomes
                // IOException and no AdInfo is returned.
                AdInfo info2 = new AdInfo(advertisingId, ((AdvertisingIdServiceProxy) currentService).queryLimitAdTracking(true));
                info = info2;
            } catch (RemoteException e2) {
                throw new IOException("Remote exception");
            }
        }
        // Runs after the instance monitor is released: the old watchdog may be blocked in
        // disconnect() waiting for that monitor, so joining it while holding the monitor could
        // wait forever.
        resetWatchdog();
        return info;
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases a still-open binding when the client is collected without an explicit
        // disconnect.
        disconnect();
        super.finalize();
    }

    static final class FinishWatchdog extends Thread {
        /**
         * A weak reference, so the running watchdog does not keep an otherwise unused client
         * alive; if the client was collected, nothing is disconnected.
         */
        private WeakReference<AdvertisingIdClient> weakClient;
        private long timeoutMs;
        CountDownLatch doneLatch;
        /**
         * Set only after the watchdog itself disconnected the client; getAdInfo reads it under
         * lock to decide whether to reconnect.
         */
        boolean timedOut;

        @Override
        public final void run() {
            try {
                // await returns false when timeoutMs elapses with no countdown, the idle case that
                // triggers a disconnect.
                if (!this.doneLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                    AdvertisingIdClient advertisingIdClient = this.weakClient.get();
                    if (advertisingIdClient != null) {
                        advertisingIdClient.disconnect();
                        this.timedOut = true;
                    }
                }
            } catch (InterruptedException e) {
                AdvertisingIdClient advertisingIdClient2 = this.weakClient.get();
                if (advertisingIdClient2 != null) {
                    advertisingIdClient2.disconnect();
                    this.timedOut = true;
                }
            }
        }

        public FinishWatchdog(AdvertisingIdClient client, long timeoutMs) {
            this.weakClient = new WeakReference<>(client);
            this.timeoutMs = timeoutMs;
            this.doneLatch = new CountDownLatch(1);
            this.timedOut = false;
            // The thread starts at construction, so creating a FinishWatchdog begins the
            // countdown.
            this.start();
        }
    }

    public static final class AdInfo {
        private final String id;
        private final boolean limitAdTracking;

        public AdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public final String getId() {
            return this.id;
        }

        public final boolean isLimitAdTracking() {
            return this.limitAdTracking;
        }

        @Override
        public final String toString() {
            String adId = this.id;
            boolean limited = this.limitAdTracking;
            // The result is the ID in braces followed by the flag, e.g. id "abc" and false give
            // "{abc}false".
            int length = PathBuilder.capacityFor(adId, 7);
            return new StringBuilder(length).append("{").append(adId).append("}").append(limited).toString();
        }
    }
}
