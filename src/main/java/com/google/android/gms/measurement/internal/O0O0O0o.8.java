package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import androidx.annotation.WorkerThread;
import com.prilavio.micromind.viewmodel.Preconditions;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

public class O0O0O0o implements O00o0oOO {
    
    private static volatile O0O0O0o O0000ooO;
    
    // Time & state tracking
    private long O0000Ooo;
    private long O0000oo;
    private boolean O0000oO0;
    
    // Concurrency guards
    private boolean O0000o0o;
    private boolean O0000o_2;
    
    // Component references
    private O00Ooo00 O00000Oo;
    final O00o0O0 O0000Oo0;
    O00Ooo0o O00000o;
    O00000o O00000o0;
    O00o00o O000000o;
    private FileLock O0000oO;
    O0O00Oo O00000oO;
    
    // Queues & batching
    private List<Long> O0000oo0;
    int O0000o0O;
    private List<Long> O0000oOo;
    private List<Runnable> O0000o00;

    @WorkerThread
    private final void O0000oo() {
        O00oOooO();
        // Services stay up while a fetch, an upload or the flag O0000oO0 is still set.
        if (O0000o0o || O0000o_2 || O0000oO0) {
            O0000Oo0.O00000o().O00oOooo().O000000o("Not stopping services. fetch, network, upload", Boolean.valueOf(O0000o0o), Boolean.valueOf(O0000o_2), Boolean.valueOf(O0000oO0));
            return;
        }
        O0000Oo0.O00000o().O00oOooo().O000000o("Stopping uploading service(s)");
        List<Runnable> list = O0000o00;
        if (list == null) {
            return;
        }
        for (Runnable runnable : list) {
            runnable.run();
        }
        O0000o00.clear();
    }

    private final O00Ooo0o O0000ooO() {
        O00Ooo0o receiver = O00000o;
        if (receiver != null) {
            return receiver;
        }
        // Throws when the receiver has not been set yet.
        throw new IllegalStateException("Network broadcast receiver not created");
    }

    private final O0O00Oo O0000ooo() {
        O000000o(O00000oO);
        return O00000oO;
    }

    private final boolean O000O00o() {
        O00oOooO();
        O0000oO0();
        // There is something to upload if the store reports it or O0000oo0() returns a non-empty
        // value.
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
            // An upload suspension lasts one hour from the time in O0000Ooo; abs() keeps a clock
            // that moved backwards from stretching the wait. Example: suspended 600000 ms ago
            // gives a delay of 3000000 ms.
            delay = 3600000 - Math.abs(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O00000Oo() - O0000Ooo);
            if (delay > 0) {
                O0000Oo0.O00000o().O00oOooo().O000000o("Upload has been suspended. Will update scheduling later in approximately ms", Long.valueOf(delay));
                O0000ooO().O00000Oo();
                O0000ooo().O0000oOO();
                return;
            }
            O0000Ooo = 0L;
        }
        if (!O0000Oo0.O0000o0o() || !O000O00o()) {
            O0000Oo0.O00000o().O00oOooo().O000000o("Nothing to upload or uploading impossible");
            O0000ooO().O00000Oo();
            O0000ooo().O0000oOO();
            return;
        }
        long now = ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o();
        long baseDelay = Math.max(0L, O0000o.O00oOooo.O000000o(null).longValue());
        boolean hasSession = true;
        if (!O0000Ooo().O00oOoOo() && !O0000Ooo().O00oOooO()) {
            hasSession = false;
        }
        if (hasSession) {
            appInstanceId = O0000Oo0.O0000oO0().O0000oO0();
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
            // Each timestamp is folded to at most now, so one stored in the future counts as far
            // in the past as it is ahead. Example: now 1000, stored 1300 gives 700.
            long bundleTime = now - Math.abs(lastBundleTime - now);
            long successTime = now - Math.abs(lastSuccess - now);
            long failureTime = now - Math.abs(lastFailure - now);
            long lastUploadTime = Math.max(successTime, failureTime);
            nextUploadTime = bundleTime + baseDelay;
            if (hasSession && lastUploadTime > 0) {
                nextUploadTime = Math.min(bundleTime, lastUploadTime) + uploadInterval;
            }
            // When the last upload attempt is judged to be past the interval check, the next
            // upload is pinned to that attempt plus the interval, overriding the bundle-based
            // time.
            if (!O0000o0O().O000000o(lastUploadTime, uploadInterval)) {
                nextUploadTime = lastUploadTime + uploadInterval;
            }
            // Backoff only applies when the last failure is no older than the newest queued
            // bundle.
            if (failureTime != 0 && failureTime >= bundleTime) {
                // Exponential backoff past the last failure; no upload once the attempts run out
                boolean passedFailure = false;
                // The attempt count is clamped to 0..20, so the shift below never goes past 1L <<
                // 19.
                for (int i = 0; i < Math.min(20, Math.max(0, O0000o.O000O0OO.O000000o(null).intValue())); i++) {
                    // Each step doubles: with a base of 1000 ms the offsets added are 1000, 2000,
                    // 4000 and so on, until the time passes the failure.
                    nextUploadTime += Math.max(0L, O0000o.O000O00o.O000000o(null).longValue()) * (1L << i);
                    if (nextUploadTime > failureTime) {
                        passedFailure = true;
                        break;
                    }
                }
                if (!passedFailure) {
                    // A zero result means no upload is scheduled at all, handled just below.
                    nextUploadTime = 0;
                }
            }
        }
        // Zero also covers the case with no queued bundles, so scheduling is cancelled rather than
        // firing at once.
        if (nextUploadTime == 0) {
            O0000Oo0.O00000o().O00oOooo().O000000o("Next upload time is 0");
            O0000ooO().O00000Oo();
            O0000ooo().O0000oOO();
            return;
        }
        if (!O0000OoO().O0000oOO()) {
            O0000Oo0.O00000o().O00oOooo().O000000o("No network");
            // With no network the broadcast receiver is registered so scheduling can resume when
            // connectivity returns, unlike the other exits, which unregister it.
            O0000ooO().O000000o();
            O0000ooo().O0000oOO();
            return;
        }
        long lastThrottled = O0000Oo0.O0000oO().O0000O0o.O000000o();
        long minGap = Math.max(0L, O0000o.O0000oO0.O000000o(null).longValue());
        // After a 429 or 503, uploads are held back until at least the throttle time plus the
        // minimum gap.
        long scheduledTime = !O0000o0O().O000000o(lastThrottled, minGap) ? Math.max(nextUploadTime, lastThrottled + minGap) : nextUploadTime;
        O0000ooO().O00000Oo();
        long delayMillis = scheduledTime - ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o();
        // An overdue time is replaced by a short fixed delay, and the last success time is stamped
        // with now.
        if (delayMillis <= 0) {
            delayMillis = Math.max(0L, O0000o.O0000oo.O000000o(null).longValue());
            O0000Oo0.O0000oO().O00000oO.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
        }
        O0000Oo0.O00000o().O00oOooo().O000000o("Upload scheduled in approximately ms", Long.valueOf(delayMillis));
        O0000ooo().O000000o(delayMillis);
    }

    @WorkerThread
    private final void O00oOooO() {
        O0000Oo0.O00000Oo().O0000O0o();
    }

    // Day number, shifted by a random offset that is created once and then persisted
    private final long O00oOooo() {
        long now = ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o();
        O00OooO prefs = O0000Oo0.O0000oO();
        prefs.O0000o0();
        prefs.O0000O0o();
        long dayOffset = prefs.O0000Oo0.O000000o();
        if (dayOffset == 0) {
            dayOffset = 1 + prefs.O0000Oo().O0000oOo().nextInt(86400000);
            prefs.O0000Oo0.O000000o(dayOffset);
        }
        // Example: now 86400000 with offset 1 gives day 1.
        return (now + dayOffset) / 1000 / 60 / 60 / 24;
    }

    @Override
    public final O0O0ooo O000000o() {
        return O0000Oo0.O000000o();
    }

    @WorkerThread
    final void O000000o(int responseCode, Throwable error, byte[] response) {
        O00oOooO();
        O0000oO0();
        try {
            if (response == null) {
                response = new byte[0];
            }
            // The in-flight row ids are taken and cleared first, so a later response cannot act on
            // them twice.
            List<Long> list = O0000oOo;
            O0000oOo = null;
            // Only 200 or 204 with no exception counts as success; anything else goes to the retry
            // branch.
            if ((responseCode == 200 || responseCode == 204) && error == null) {
                try {
                    O0000Oo0.O0000oO().O00000oO.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                    // Clearing the failure time drops any backoff computed from it.
                    O0000Oo0.O0000oO().O00000oo.O000000o(0L);
                    O000O0OO();
                    O0000Oo0.O00000o().O00oOooo().O000000o("Successful upload. Got network response. code, size", Integer.valueOf(responseCode), Integer.valueOf(response.length));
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
                                    // Exactly one row must go per id; a miss is raised as an
                                    // SQLiteException so the handler below can decide.
                                    if (writableDatabase.delete("queue", "rowid=?", strArr) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    store.O00000o().O0000oO().O000000o("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                List<Long> list2 = O0000oo0;
                                // A failed delete is tolerated only for ids listed in O0000oo0;
                                // any other aborts the transaction.
                                if (list2 == null || !list2.contains(l)) {
                                    throw e2;
                                }
                            }
                        }
                        O0000Ooo().O0000oOO();
                    } finally {
                        // The transaction is always ended, so a failed delete rolls back all
                        // deletes in this batch.
                        O0000Ooo().O0000ooo();
                    }
                    O0000oo0 = null;
                    if (O0000OoO().O0000oOO() && O000O00o()) {
                        O0000oO();
                    } else {
                        // With nothing more to send now, O0000oo is set to -1 before rescheduling.
                        O0000oo = -1L;
                        O000O0OO();
                    }
                    O0000Ooo = 0L;
                } catch (SQLiteException e3) {
                    O0000Oo0.O00000o().O0000oO().O000000o("Database error while trying to delete uploaded bundles", e3);
                    // A database error suspends uploads for an hour, measured from this time (see
                    // the scheduler).
                    O0000Ooo = ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O00000Oo();
                    O0000Oo0.O00000o().O00oOooo().O000000o("Disable upload, time", Long.valueOf(O0000Ooo));
                }
            } else {
                O0000Oo0.O00000o().O00oOooo().O000000o("Network upload failed. Will retry later. code, error", Integer.valueOf(responseCode), error);
                O0000Oo0.O0000oO().O00000oo.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                boolean throttled = responseCode == 503 || responseCode == 429;
                if (throttled) {
                    O0000Oo0.O0000oO().O0000O0o.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                }
                // The batch is passed back to the store so it can be retried.
                O0000Ooo().O000000o(list);
                O000O0OO();
            }
        } finally {
            // The upload flag is cleared in finally so the service shutdown check runs even if
            // handling throws.
            O0000o_2 = false;
            O0000oo();
        }
    }

    @WorkerThread
    final void O000000o(O0O0ooO conditionalUserProperty) {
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
        // Nothing happens unless O00000oO accepts the app record; an unflagged record is passed to
        // O00000o0 instead.
        if (O00000oO(appRecord)) {
            if (!appRecord.O0000OoO_2) {
                O00000o0(appRecord);
                return;
            }
            O0O0ooO property = new O0O0ooO(conditionalUserProperty);
            boolean triggered = false;
            // The copy starts inactive; it becomes active only from the stored row or by having no
            // trigger name.
            property.O0000OOo = false;
            O0000Ooo().O0000ooO();
            try {
                O0O0ooO existing = O0000Ooo().O00000o(property.O00000o, property.O00000oo.O00000oO);
                if (existing != null && !existing.O00000oO.equals(property.O00000oO)) {
                    O0000Oo0.O00000o().O0000oo0().O000000o("Updating a conditional user property with different origin. name, origin, origin (from DB)", O0000Oo0.O00oOooO().O00000o0(property.O00000oo.O00000oO), property.O00000oO, existing.O00000oO);
                }
                // An already active stored property keeps its stored origin, timing, events and
                // creation time; only the name and value timestamp come from the caller.
                if (existing != null && existing.O0000OOo) {
                    property.O00000oO = existing.O00000oO;
                    property.O0000O0o = existing.O0000O0o;
                    property.O0000OoO_2 = existing.O0000OoO_2;
                    property.O0000Oo0 = existing.O0000Oo0;
                    property.O0000Ooo = existing.O0000Ooo;
                    property.O0000OOo = existing.O0000OOo;
                    property.O00000oo = new O0O0OoO(property.O00000oo.O00000oO, existing.O00000oo.O00000oo, property.O00000oo.O000000o(), existing.O00000oo.O0000Oo0);
                } else if (TextUtils.isEmpty(property.O0000Oo0)) {
                    property.O00000oo = new O0O0OoO(property.O00000oo.O00000oO, property.O0000O0o, property.O00000oo.O000000o(), property.O00000oo.O0000Oo0);
                    property.O0000OOo = true;
                    triggered = true;
                }
                if (property.O0000OOo) {
                    O0O0OoO value = property.O00000oo;
                    O0O0o0 userProperty = new O0O0o0(property.O00000o, property.O00000oO, value.O00000oO, value.O00000oo, value.O000000o());
                    if (O0000Ooo().O000000o(userProperty)) {
                        O0000Oo0.O00000o().O00oOooO().O000000o("User property updated immediately", property.O00000o, O0000Oo0.O00oOooO().O00000o0(userProperty.O00000o0), userProperty.O00000oO);
                    } else {
                        O0000Oo0.O00000o().O0000oO().O000000o("(2)Too many active user properties, ignoring", O00OoOo0.O000000o(property.O00000o), O0000Oo0.O00oOooO().O00000o0(userProperty.O00000o0), userProperty.O00000oO);
                    }
                    if (triggered && property.O0000Ooo != null) {
                        O00000Oo(new O0000o0O(property.O0000Ooo, property.O0000O0o), appRecord);
                    }
                }
                // The conditional row is written whether or not it became active, all inside one
                // transaction.
                if (O0000Ooo().O000000o(property)) {
                    O0000Oo0.O00000o().O00oOooO().O000000o("Conditional property added", property.O00000o, O0000Oo0.O00oOooO().O00000o0(property.O00000oo.O00000oO), property.O00000oo.O000000o());
                } else {
                    O0000Oo0.O00000o().O0000oO().O000000o("Too many conditional properties, ignoring", O00OoOo0.O000000o(property.O00000o), O0000Oo0.O00oOooO().O00000o0(property.O00000oo.O00000oO), property.O00000oo.O000000o());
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
        // The callback list is created lazily; callbacks run once and are cleared when services
        // stop.
        if (O0000o00 == null) {
            O0000o00 = new ArrayList<>();
        }
        O0000o00.add(runnable);
    }
}
