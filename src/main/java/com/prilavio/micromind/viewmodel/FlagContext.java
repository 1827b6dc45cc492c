package com.prilavio.micromind.viewmodel;

import android.content.Context;

/**
 * Holds the application context the flag sources read through; until init runs every flag gives
 * its default.
 */
public final class FlagContext {
    /**
     * Volatile so a context set on one thread is seen by flag reads on others.
     */
    private static volatile Context context;

    private FlagContext() {
    }

    public static void init(Context ctx) {
        // Only the first non-null context is kept; later calls change nothing.
        if (context == null && ctx != null) {
            Context app = ctx.getApplicationContext();
            // The application context is kept so no activity is held; ctx is the fallback when it
            // gives null.
            context = app != null ? app : ctx;
        }
    }

    static Context get() {
        return context;
    }
}
