/*
 * Checks for the main thread by comparing the caller's Looper with the main one.
 */
package com.google.android.gms.measurement.internal;

import android.os.Looper;

public final class ThreadUtils {
    ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
