/*
 * Resolves a named value of type V, where a non-null override wins and the constructor's default
 * acts as fallback. On the main thread it reads only the cached value. Elsewhere it refreshes the
 * cache of every flag in O0000o.O000000o, then calls its own supplier again.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class O00Oo0oO<V> {
    /**
     * One lock, shared by all instances, guards every flag's cached value.
     */
    private static final Object O0000O0o = new Object();
    private final V O00000o0;
    private final String O000000o;
    private final Object O00000o = new Object();
    @GuardedBy("overrideLock")
    private volatile V O00000oO = null;
    @GuardedBy("cachingLock")
    private volatile V O00000oo = null;
    private final O00Oo0o0<V> O00000Oo;

    O00Oo0oO(String name, Object defaultValue, Object otherValue, O00Oo0o0 supplier, O00Oo0o accessMarker) {
        this.O000000o = name;
        this.O00000o0 = (V) defaultValue;
        this.O00000Oo = supplier;
    }

    public final V O000000o(@Nullable V override) {
        synchronized (this.O00000o) {
        }
        if (override != null) {
            return override;
        }
        // When O0000OOo.O000000o is null, neither the cache nor the supplier is consulted.
        if (O0000OOo.O000000o == null) {
            return this.O00000o0;
        }
        synchronized (O0000O0o) {
            if (ThreadUtils.isMainThread()) {
                // The main thread never calls suppliers; with no cached value it gets the default.
                return this.O00000oo == null ? this.O00000o0 : this.O00000oo;
            }
        }
        // Refresh the cached value of every registered flag.
        try {
            for (O00Oo0oO flag : O0000o.O000000o) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    if (flag.O00000Oo != null) {
                        value = flag.O00000Oo.O000000o();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (O0000O0o) {
                    flag.O00000oo = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        O00Oo0o0<V> supplier = this.O00000Oo;
        if (supplier == null) {
            return this.O00000o0;
        }
        try {
            // The supplier's result is returned as is, so a supplier returning null gives null
            // rather than the default.
            return supplier.O000000o();
        } catch (SecurityException ignored) {
            return this.O00000o0;
        } catch (IllegalStateException ignored) {
            return this.O00000o0;
        }
    }

    public final String O000000o() {
        return this.O000000o;
    }
}
