package com.google.android.gms.measurement.internal;

import android.os.Looper;

public final class O0O0ooo {
    O0O0ooo() {
    }

    /**
     * True only on the main thread. A thread with no looper gets null, which never equals the main
     * looper.
     */
    public static boolean O000000o() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
