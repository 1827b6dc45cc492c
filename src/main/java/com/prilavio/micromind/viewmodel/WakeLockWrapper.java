/*
 * Wraps a PowerManager wake lock, adding a tagged name, a work source and acquisition reports to a
 * stats tracker. The constructor creates the platform lock and prefixes its report name unless the
 * package is com.google.android.gms. It sets the work source when the checks allow, and fetches
 * the shared scheduled executor on first use. acquire updates per-tag counts under the lock and
 * reports only first uses. It then acquires the platform lock and, for a positive timeout,
 * schedules a WakeLockReleaseTask. setReferenceCounted keeps the wrapper's flag and the platform
 * lock's mode in step.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WakeLockWrapper {
    /**
     * Static, shared by all wrappers; runs the delayed release tasks.
     */
    private static ScheduledExecutorService scheduledExecutor;
    /**
     * Set to this, so synchronizing on lock is the same as synchronizing on the wrapper.
     */
    private final Object lock;
    /**
     * Acquisitions reported to the tracker since the last reset; reset to 0 when the platform lock
     * is found not held.
     */
    private int acquireCount;
    /**
     * True by default, matching the platform lock; changed only by setReferenceCounted.
     */
    private boolean referenceCounted;
    final PowerManager.WakeLock wakeLock;
    /**
     * Name used in tracker reports and release-error messages; package-private so
     * WakeLockReleaseTask can read it, as it reads wakeLock.
     */
    final String prefixedName;
    private final int wakeLockType;
    private final String ownerName;
    /**
     * Per-tag acquire counts, each held in a one-element array and guarded by lock.
     */
    private final Map<String, Integer[]> usageCounts;
    private final Context appContext;
    private WorkSource workSource;
    private AtomicInteger pendingAcquires;

    public WakeLockWrapper(@NonNull Context context, int wakeLocakType, @NonNull String wakeLockName) {
        // A null context gives null here and is then rejected by checkNotNull below.
        String packageName = (context == null) ? null : context.getPackageName();
        this.lock = this;
        this.referenceCounted = true;
        this.usageCounts = new HashMap<>();
        Collections.synchronizedSet(new HashSet<>());
        this.pendingAcquires = new AtomicInteger(0);
        Preconditions.checkNotNull((Object) context, (Object) "WakeLock: context must not be null");
        Preconditions.checkNotEmpty(wakeLockName, (Object) "WakeLock: wakeLockName must not be empty");
        this.wakeLockType = wakeLocakType;
        this.ownerName = null;
        this.appContext = context.getApplicationContext();
        String prefixedName;
        // The report name gets the "*gcore*:" prefix unless the context's package is
        // com.google.android.gms, so "sync" becomes "*gcore*:sync". The platform lock below still
        // uses the unprefixed name.
        if (!"com.google.android.gms".equals(context.getPackageName())) {
            String name = String.valueOf(wakeLockName);
            prefixedName = (name.length() != 0) ? "*gcore*:".concat(name) : new String("*gcore*:");
        } else {
            prefixedName = wakeLockName;
        }
        this.prefixedName = prefixedName;
        this.wakeLock = ((PowerManager)context.getSystemService("power")).newWakeLock(wakeLocakType, wakeLockName);
        if (com.google.android.gms.common.util.O0000OOo.O000000o(context)) {
            String name = packageName;
            // When O0000O0o.O000000o accepts packageName, the context's package name is read again
            // for the work source.
            if (com.google.android.gms.common.util.O0000O0o.O000000o(packageName)) {
                name = context.getPackageName();
            }

            this.workSource = com.google.android.gms.common.util.O0000OOo.O000000o(context, name);
            WorkSource source = this.workSource;
            if (source != null && com.google.android.gms.common.util.O0000OOo.O000000o(this.appContext)) {
                WorkSource current = this.workSource;
                if (current != null) {
                    current.add(source);
                } else {
                    this.workSource = source;
                }

                // setWorkSource failures of these two types are logged with Log.wtf, not thrown,
                // so construction still completes.
                try {
                    this.wakeLock.setWorkSource(this.workSource);
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    Log.wtf("WakeLock", e.toString());
                }
            }
        }

        // Only the first constructor to find the executor null fetches it; later wrappers reuse
        // it.
        if (scheduledExecutor == null) {
            scheduledExecutor = ExecutorProviders.getExecutorProvider().getExecutor();
        }

    }

    /**
     * The platform lock is switched first; acquire then reads the flag to decide whether to count
     * per tag.
     */
    public void setReferenceCounted(boolean counted) {
        this.wakeLock.setReferenceCounted(counted);
        this.referenceCounted = counted;
    }

    public void acquire(long timeout) {
        this.pendingAcquires.incrementAndGet();
        String tag;
        if (this.referenceCounted && !TextUtils.isEmpty(null)) {
            tag = null;
        } else {
            tag = this.ownerName;
        }

        // All bookkeeping on usageCounts and acquireCount happens under lock; the platform acquire
        // below runs after it is released.
        synchronized (this.lock) {
            boolean empty = this.usageCounts.isEmpty();
            boolean firstUse = false;
            // If counts show earlier acquires but the platform lock is no longer held, for example
            // after a timed release, the counts reset. The next use is then reported as a first
            // use again.
            if ((!empty || this.acquireCount > 0) && !this.wakeLock.isHeld()) {
                this.usageCounts.clear();
                this.acquireCount = 0;
            }

            if (this.referenceCounted) {
                // The first acquire of a tag stores {1}, and a second bumps it in place to {2}
                // without another put.
                Integer[] counts = this.usageCounts.get(tag);
                if (counts == null) {
                    this.usageCounts.put(tag, new Integer[]{1});
                    firstUse = true;
                } else {
                    counts[0] = counts[0] + 1;
                }
            }

            // Report only the first use of a tag, or the first acquire when not reference counted.
            if (firstUse || !this.referenceCounted && this.acquireCount == 0) {
                com.google.android.gms.common.stats.O00000o0 tracker = com.google.android.gms.common.stats.O00000o0.O000000o();
                Context context = this.appContext;
                PowerManager.WakeLock heldLock = this.wakeLock;
                // The process id fills the upper 32 bits and the lock's identity hash the lower
                // ones. For example, pid 1234 with hash 7 gives 5299989643271; a non-empty tag is
                // appended to that text.
                String eventKey = String.valueOf(String.valueOf((long) android.os.Process.myPid() << 32 | System.identityHashCode(heldLock)));
                String suffix = String.valueOf(TextUtils.isEmpty(tag) ? "" : tag);
                tracker.O000000o(context, suffix.length() != 0 ? eventKey.concat(suffix) : new String(eventKey), 7, this.prefixedName, tag, null, this.wakeLockType, com.google.android.gms.common.util.O0000OOo.O000000o(this.workSource), timeout);
                // Counts reports, so without reference counting only the first acquire after a
                // reset is reported.
                this.acquireCount++;
            }
        }

        // Acquired without a timeout argument, so only the scheduled release task bounds how long
        // it stays held.
        this.wakeLock.acquire();
        // A zero or negative timeout schedules nothing, leaving the lock held until released some
        // other way.
        if (timeout > 0L) {
            scheduledExecutor.schedule(new WakeLockReleaseTask(this), timeout, TimeUnit.MILLISECONDS);
        }

    }
}
