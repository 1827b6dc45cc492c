/*
 * Process-wide singleton that passes bind and unbind requests straight to the given Context.
 */
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds and unbinds services for the process.
 */
public class ConnectionTracker {
    private static final Object lock = new Object();
    private static volatile ConnectionTracker instance;

    /**
     * Double-checked lazy creation: the volatile field lets later callers skip the lock, and the
     * second null check under the lock keeps concurrent first callers from creating two instances.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        return instance;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
