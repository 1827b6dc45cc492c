/*
 * Maps each primary throwable to its list of suppressed throwables while the primary stays
 * reachable. Keys hold the primary weakly and report to a reference queue. Every lookup first
 * removes entries whose keys the queue has reported, so the map does not keep growing.
 */
package com.prilavio.micromind.viewmodel;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache {
    /**
     * Concurrent map with initial capacity 16, load factor 0.75 and concurrency level 10.
     */
    private final ConcurrentHashMap<IdentityWeakReference, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue();

    SuppressedExceptionCache() {
    }

    public final List suppressedFor(Throwable throwable) {
        while (true) {
            // Drains references whose throwables were collected and removes their stale entries.
            Reference poll = this.referenceQueue.poll();
            if (poll == null) {
                break;
            }
            this.suppressedByThrowable.remove(poll);
        }
        // Lookup key built without a queue, so it is never enqueued for cleanup.
        IdentityWeakReference identityWeakReference = new IdentityWeakReference(throwable, null);
        List<Throwable> list = (List) this.suppressedByThrowable.get(identityWeakReference);
        if (list != null) {
            return list;
        }
        // Vector is synchronized, so several threads can safely add to the same list.
        List<Throwable> vector = new Vector(2);
        // putIfAbsent settles a race: if another thread inserted first, its list is returned and
        // this new one is discarded.
        List list2 = (List) this.suppressedByThrowable.putIfAbsent(new IdentityWeakReference(throwable, this.referenceQueue), vector);
        if (list2 == null) {
            return vector;
        }
        return list2;
    }
}
