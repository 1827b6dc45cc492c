/*
 * Runnable that stores an EventStore, a name and a time when it is built, and when run passes all
 * three to EventStore.access$2200.
 */
package com.google.android.gms.measurement.internal;

final class DeferredCallRunnable implements Runnable {
    private final EventStore eventStore;
    private final String name;
    private final long time;

    DeferredCallRunnable(EventStore eventStore, String str, long j) {
        this.eventStore = eventStore;
        this.name = str;
        this.time = j;
    }

    @Override
    public final void run() {
        EventStore.access$2200(this.eventStore, this.name, this.time);
    }
}
