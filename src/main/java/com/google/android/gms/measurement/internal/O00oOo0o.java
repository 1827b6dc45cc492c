/*
 * Keeps one connection to a measurement service and routes most outgoing requests through it. Each
 * request builds a Runnable task and hands it to the private O000000o(Runnable). If a service is
 * held in O00000o, the task runs at once; otherwise it joins O0000OOo and O00oOoOo starts binding.
 * When the binding lands, O000000o(O00Oo) stores the service, calls O000O0oO and flushes the
 * queue. Tasks read O00000o only when they run, and most call O000O0oO after a successful send, so
 * the idle disconnect in access$2100 keeps being pushed back.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class O00oOo0o extends InitializableComponent {

    /**
     * Bound service; null means disconnected, and that is all O00oOooo tests. It is set by
     * O000000o(O00Oo), cleared by O000O0o, access$2200 and access$2300, and read by queued tasks
     * when they run.
     */
    O00Oo O00000o;
    /**
     * Cached outcome of the remote-or-local choice in O00oOoOo. Once set it is not recomputed
     * here, and O000O0o0 exposes it, null before the first decision.
     */
    private volatile Boolean O00000oO;
    private final O0O00oO O0000O0o;
    /**
     * Connection object built around this instance; O00oOoOo starts binding through it and O000O0o
     * hands it to the unbind helper.
     */
    final O00ooO0O O00000o0;
    /**
     * Its callback is access$2100, which drops an idle connection; O000O0oO passes it a delay
     * after each successful task.
     */
    private final O0000O0o O00000oo;
    /**
     * Armed with 60000 whenever a task is queued, and given O00000o0 once the queue has been
     * flushed.
     */
    private final O0000O0o O0000Oo0;
    /**
     * Tasks waiting for a connection, in arrival order; O000000o(Runnable) caps it at 1000 and
     * O000O0oo runs and clears it.
     */
    private final List<Runnable> O0000OOo = new ArrayList<>();

    @Nullable
    @WorkerThread
    private O0O0o0O O000000o(boolean includeLoggerData) {
        super.O000000o();
        // Only when includeLoggerData is true is the logger's O000O00o value passed along; false
        // passes null.
        return super.O0000o0o().O000000o(includeLoggerData ? super.O00000o().O000O00o() : null);
    }

    @WorkerThread
    void O000O0oO() {
        super.O0000O0o();
        // O0000O0o, built on the core clock, is updated, and O00000oo is given the delay read from
        // O0000o.O000O0oo, so a steady run of successful tasks keeps moving the idle disconnect
        // later.
        O0000O0o.O000000o();
        O00000oo.O000000o(O0000o.O000O0oo.O000000o(null).longValue());
    }

    @WorkerThread
    void O000O0oo() {
        super.O0000O0o();
        super.O00000o().O00oOooo().O000000o("Processing queued up service tasks", Integer.valueOf(O0000OOo.size()));
        // Tasks run in queue order; a throwing task is logged and the rest still run, and the
        // whole list is cleared afterwards, failed tasks included.
        for (Runnable task : O0000OOo) {
            try {
                task.run();
            } catch (Exception e) {
                super.O00000o().O0000oO().O000000o("Task exception while flushing queue", e);
            }
        }
        O0000OOo.clear();
        O0000Oo0.O00000o0();
    }

    @WorkerThread
    protected void O000O00o() {
        super.O0000O0o();
        checkInitialized();
        O0O0o0O callData = O000000o(true);
        O000000o(new O00oo0o0(this, callData));
    }

    @WorkerThread
    protected void O000O0OO() {
        super.O0000O0o();
        // core.O0000o00 and O0000oO().O00oOooo run at once on this thread whether or not a service
        // is connected; only the remote reset in O00oo00 may wait in the queue.
        core.O0000o00();
        checkInitialized();
        O0O0o0O callData = O000000o(false);
        super.O000000o();
        super.O0000oO().O00oOooo();
        O000000o(new O00oo00(this, callData));
    }

    @WorkerThread
    protected void O000O0Oo() {
        super.O0000O0o();
        O0000oo();
        O0O0o0O callData = O000000o(true);
        // The flag read here decides both whether O000O00o runs locally now and what O00oo0O0
        // receives, so both sides see the same value.
        boolean newMethod = super.O0000Ooo().O000000o(O0000o.O000oOo0);
        if (newMethod) {
            super.O0000oO().O000O00o();
        }
        O000000o(new O00oo0O0(this, callData, newMethod));
    }

    @WorkerThread
    public void O000O0o() {
        super.O0000O0o();
        checkInitialized();
        // O00000o0.O000000o runs first, then the connection goes to the stats helper with the
        // context; IllegalState and IllegalArgument exceptions from it are ignored so the
        // reference below is cleared regardless.
        O00000o0.O000000o();
        try {
            com.google.android.gms.common.stats.O000000o.O000000o().O000000o(super.O00000oO(), O00000o0);
        } catch (IllegalStateException | IllegalArgumentException e) {
        }
        this.O00000o = null;
    }

    // Decides once whether to bind the remote service or the local AppMeasurementService, then connects.
    @WorkerThread
    void O00oOoOo() {
        super.O0000O0o();
        checkInitialized();
        // Already connected, so there is nothing to bind.
        if (O00oOooo()) {
            return;
        }
        if (O00000oO == null) {
            boolean useService;
            super.O0000O0o();
            O0000oo();
            // A saved true skips the availability check; a saved false or no value makes it run
            // again.
            Boolean savedUseService = super.O0000OoO().O0000oOO();
            if (savedUseService != null && savedUseService) {
                useService = true;
            } else {
                super.O000000o();
                boolean shouldSaveSettings;
                // When O0000o0o().O000O0o0() returns 1, the service is chosen without any check
                // and the choice is saved.
                if (super.O0000o0o().O000O0o0() != 1) {
                    super.O00000o().O00oOooo().O000000o("Checking service availability");
                    // Reading the log text: 0 and 18 choose the service and save it; 1 saves
                    // false; 3, 9 and unknown codes choose local without saving, so a later
                    // decision checks again.
                    int serviceStatus = super.O0000Oo().O0000oO();
                    switch (serviceStatus) {
                        case 0:
                            super.O00000o().O00oOooo().O000000o("Service available");
                            useService = true;
                            shouldSaveSettings = true;
                            break;
                        case 1:
                            super.O00000o().O00oOooo().O000000o("Service missing");
                            useService = false;
                            shouldSaveSettings = true;
                            break;
                        case 2:
                            super.O00000o().O00oOooO().O000000o("Service container out of date");
                            // If O0000oo0 reads below 17443, the service is refused and false is
                            // saved. Otherwise the saved value is reused, with none counting as
                            // true, and nothing is written. Example: no saved value and a reading
                            // of 20000 gives useService true, unsaved.
                            if (super.O0000Oo().O0000oo0() < 17443) {
                                useService = false;
                                shouldSaveSettings = true;
                            } else {
                                Boolean savedUseService2 = super.O0000OoO().O0000oOO();
                                useService = savedUseService2 == null || savedUseService2;
                                shouldSaveSettings = false;
                            }
                            break;
                        case 3:
                            super.O00000o().O0000oo0().O000000o("Service disabled");
                            useService = false;
                            shouldSaveSettings = false;
                            break;
                        case 9:
                            super.O00000o().O0000oo0().O000000o("Service invalid");
                            useService = false;
                            shouldSaveSettings = false;
                            break;
                        case 18:
                            super.O00000o().O0000oo0().O000000o("Service updating");
                            useService = true;
                            shouldSaveSettings = true;
                            break;
                        default:
                            super.O00000o().O0000oo0().O000000o("Unexpected service status", Integer.valueOf(serviceStatus));
                            useService = false;
                            shouldSaveSettings = false;
                            break;
                    }
                } else {
                    useService = true;
                    shouldSaveSettings = true;
                }
                // If the service is refused while O0000Ooo().O0000oOO() is true, the choice is not
                // saved, and the local fallback below is skipped too, leaving nothing bound.
                if (!useService && super.O0000Ooo().O0000oOO()) {
                    super.O00000o().O0000oO().O000000o("No way to upload. Consider using the full version of Analytics");
                    shouldSaveSettings = false;
                }
                if (shouldSaveSettings) {
                    O00OooO prefs = super.O0000OoO();
                    prefs.O0000O0o();
                    // apply writes the flag in the background; this instance itself goes by
                    // O00000oO, set below.
                    SharedPreferences.Editor edit = prefs.O0000oO().edit();
                    edit.putBoolean("use_service", useService);
                    edit.apply();
                }
            }
            this.O00000oO = useService;
        }
        // With the service chosen, binding goes through O00000o0.O00000Oo. Otherwise the app's own
        // AppMeasurementService is bound, but only if the package manager resolves it; if not, an
        // error about the manifest entry is logged.
        if (this.O00000oO.booleanValue()) {
            O00000o0.O00000Oo();
        } else if (!super.O0000Ooo().O0000oOO()) {
            super.O000000o();
            List<ResolveInfo> queryIntentServices = super.O00000oO().getPackageManager().queryIntentServices(new Intent().setClassName(super.O00000oO(), "com.google.android.gms.measurement.AppMeasurementService"), 65536);
            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                Intent intent = new Intent("com.google.android.gms.measurement.START");
                Context context = super.O00000oO();
                super.O000000o();
                intent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                O00000o0.O000000o(intent);
            } else {
                super.O00000o().O0000oO().O000000o("Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
            }
        }
    }

    @WorkerThread
    public boolean O00oOooo() {
        super.O0000O0o();
        O0000oo();
        return O00000o != null;
    }

    @WorkerThread
    public void O000000o(ResultCallback resultCallback) {
        super.O0000O0o();
        O0000oo();
        O0O0o0O callData = O000000o(false);
        O000000o(new O00oo00O(this, callData, resultCallback));
    }

    @WorkerThread
    public void O000000o(ResultCallback resultCallback, O0000o0O event, String name) {
        super.O0000O0o();
        O0000oo();
        // Any status other than 0 is answered at once with an empty byte array through O0000Oo,
        // with no task queued and no connection attempted.
        if (super.O0000Oo().O0000oO() != 0) {
            super.O00000o().O0000oo0().O000000o("Not bundling data. Service unavailable or out of date");
            super.O0000Oo().O000000o(resultCallback, new byte[0]);
            return;
        }
        O000000o(new O00oo0OO(this, event, name, resultCallback));
    }

    @WorkerThread
    protected void O000000o(ResultCallback resultCallback, String origin, String name) {
        super.O0000O0o();
        checkInitialized();
        O0O0o0O callData = O000000o(false);
        O000000o(new O00ooO0(this, origin, name, callData, resultCallback));
    }

    @WorkerThread
    protected void O000000o(ResultCallback resultCallback, String origin, String name, boolean includeInternal) {
        super.O0000O0o();
        O0000oo();
        O0O0o0O callData = O000000o(false);
        O000000o(new O00ooO0o(this, origin, name, includeInternal, callData, resultCallback));
    }

    @WorkerThread
    protected void O000000o(O0000o0O event, String name) {
        Preconditions.checkNotNull(event);
        super.O0000O0o();
        O0000oo();
        super.O000000o();
        // The event is written to the local store before the task is built; the write result is
        // captured now, so it stays the same even if the task waits in the queue.
        boolean insert = super.O0000oO().O000000o(event);
        O0O0o0O callData = O000000o(true);
        O000000o(new O00oo0Oo(this, true, insert, event, callData, name));
    }

    @WorkerThread
    protected void O000000o(O00Oo measurementService) {
        super.O0000O0o();
        Preconditions.checkNotNull(measurementService);
        // Order matters: the service must be set before the flush, because each flushed task reads
        // O00000o and drops its data when it is null.
        this.O00000o = measurementService;
        O000O0oO();
        O000O0oo();
    }

    @WorkerThread
    void O000000o(O00Oo measurementService, AbstractSafeParcelable parcel, O0O0o0O callData) {
        int batchSize;
        super.O0000O0o();
        core.O0000o00();
        checkInitialized();
        super.O000000o();
        // Sends stored items in batches while each fetch returns exactly 100, for at most 1001
        // passes. parcel is appended only in a pass with a short batch, so it follows all stored
        // items. Example: fetches of 100 then 30 give two passes, the second sending 30 items plus
        // parcel. A null fetch sends parcel alone and stops.
        batchSize = 100;
        int attempt = 0;
        while (attempt < 1001 && batchSize == 100) {
            ArrayList items = new ArrayList();
            List batch = super.O0000oO().O0000o00_3();
            if (batch != null) {
                items.addAll(batch);
                batchSize = batch.size();
            } else {
                batchSize = 0;
            }
            if (parcel != null && batchSize < 100) {
                items.add(parcel);
            }
            int size = items.size();
            int index = 0;
            while (index < size) {
                // Each item is sent by its type. A RemoteException is logged and the loop goes on,
                // so one failed send does not stop the rest; unknown types are dropped with a log.
                AbstractSafeParcelable item = (AbstractSafeParcelable) items.get(index);
                if (item instanceof O0000o0O) {
                    try {
                        measurementService.O000000o((O0000o0O) item, callData);
                    } catch (RemoteException e) {
                        super.O00000o().O0000oO().O000000o("Failed to send event to the service", e);
                    }
                } else if (item instanceof O0O0OoO) {
                    try {
                        measurementService.O000000o((O0O0OoO) item, callData);
                    } catch (RemoteException e2) {
                        super.O00000o().O0000oO().O000000o("Failed to send user property to the service", e2);
                    }
                } else if (item instanceof O0O0ooO) {
                    try {
                        measurementService.O000000o((O0O0ooO) item, callData);
                    } catch (RemoteException e3) {
                        super.O00000o().O0000oO().O000000o("Failed to send conditional user property to the service", e3);
                    }
                } else {
                    super.O00000o().O0000oO().O000000o("Discarding data. Unrecognized parcel type.");
                }
                index++;
            }
            attempt++;
        }
    }

    @WorkerThread
    protected void O000000o(O00oOo00 screenInfo) {
        super.O0000O0o();
        O0000oo();
        O000000o(new O00oo0(this, screenInfo));
    }

    @WorkerThread
    protected void O000000o(O0O0OoO attribute) {
        super.O0000O0o();
        O0000oo();
        super.O000000o();
        boolean insert = super.O0000oO().O000000o(attribute);
        O0O0o0O callData = O000000o(true);
        O000000o(new O00oOoOO(this, insert, attribute, callData));
    }

    @WorkerThread
    protected void O000000o(O0O0ooO property) {
        Preconditions.checkNotNull(property);
        super.O0000O0o();
        O0000oo();
        super.O000000o();
        boolean insert = super.O0000oO().O000000o(property);
        O0O0o0O callData = O000000o(true);
        // The task gets a fresh O0O0ooO built from property as well as the original property.
        O000000o(new O00oo0oo(this, true, insert, new O0O0ooO(property), callData, property));
    }

    // Runs the task now when connected; otherwise queues it and starts connecting.
    @WorkerThread
    private void O000000o(Runnable runnable) {
        super.O0000O0o();
        if (O00oOooo()) {
            runnable.run();
        } else if (((long) O0000OOo.size()) >= 1000) {
            super.O00000o().O0000oO().O000000o("Discarding data. Max runnable queue size reached");
        } else {
            O0000OOo.add(runnable);
            // Each enqueue re-arms O0000Oo0 with 60000 and tries to connect again.
            O0000Oo0.O000000o(60000L);
            O00oOoOo();
        }
    }

    @WorkerThread
    public void O000000o(AtomicReference<String> atomicReference) {
        super.O0000O0o();
        O0000oo();
        O0O0o0O callData = O000000o(false);
        O000000o(new O00oo00o(this, atomicReference, callData));
    }

    @WorkerThread
    protected void O000000o(AtomicReference<List<O0O0ooO>> atomicReference, String eventName, String origin, String appId) {
        super.O0000O0o();
        O0000oo();
        O0O0o0O callData = O000000o(false);
        O000000o(new O00oo0o(this, atomicReference, eventName, origin, appId, callData));
    }

    @WorkerThread
    protected void O000000o(AtomicReference<List<O0O0OoO>> atomicReference, String eventName, String origin, String appId, boolean includeInternal) {
        super.O0000O0o();
        O0000oo();
        O0O0o0O callData = O000000o(false);
        O000000o(new O00oo(this, atomicReference, eventName, origin, appId, includeInternal, callData));
    }

    protected O00oOo0o(MeasurementCore measurementCore) {
        super(measurementCore);
        this.O0000O0o = new O0O00oO(measurementCore.getClock());
        this.O00000o0 = new O00ooO0O(this);
        this.O00000oo = new O00oOoo(this, measurementCore);
        this.O0000Oo0 = new O00oo0O(this, measurementCore);
    }

    /**
     * Clears the service reference without unbinding; the return value is always null.
     */
    static O00Oo access$2300(O00oOo0o connection) {
        connection.O00000o = null;
        return null;
    }

    final Boolean O000O0o0() {
        return O00000oO;
    }

    @Override
    protected final boolean shouldInitialize() {
        return false;
    }

    static void access$2100(O00oOo0o connection) {
        // Idle-timer callback: it disconnects only while still connected, so a timer that fires
        // after a disconnect does nothing.
        connection.super$O0000O0o();
        if (connection.O00oOooo()) {
            connection.super$O00000o().getVerboseLogger().logMessage("Inactivity, disconnecting from the service");
            connection.O000O0o();
        }
    }

    static void access$2200(O00oOo0o connection, ComponentName componentName) {
        // Runs when the bound service goes away. Only if a service was set is the reference
        // cleared and a new connection tried through O00oOoOo, so a second notice for the same
        // loss is ignored.
        connection.super$O0000O0o();
        if (connection.O00000o != null) {
            connection.O00000o = null;
            connection.super$O00000o().getVerboseLogger().logMessageWithArg("Disconnected from device MeasurementService", componentName);
            connection.super$O0000O0o();
            connection.O00oOoOo();
        }
    }

    /**
     * The static access methods cannot use super on another instance, so these private helpers
     * reach the superclass logger and check for them.
     */
    private AppLogger super$O00000o() {
        return super.O00000o();
    }

    private void super$O0000O0o() {
        super.O0000O0o();
    }
}
