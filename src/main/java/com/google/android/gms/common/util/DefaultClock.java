/*
 * Singleton clock whose two readers pass through to the system: wall-clock time, and
 * elapsedRealtime, which counts monotonically since boot.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

/**
 * The system clock: wall time and time since boot.
 */
public final class DefaultClock implements Clock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
