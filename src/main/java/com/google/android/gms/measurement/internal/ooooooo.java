/*
 * Measures how long the user stays engaged and reports it. O000000o holds the elapsedRealtime at
 * which the current interval started. O00000Oo holds the mark used by O00000Oo() to measure time
 * since its last call. Recording an interval stores it, logs an "_e" event carrying "_et" unless
 * flags suppress it, restarts the interval and re-arms the O00000o0 timer for whatever remains of
 * one hour. Intervals shorter than one second outside the foreground are dropped.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.EngagementFlagsProvider;
import com.prilavio.micromind.viewmodel.SessionFlagsProvider;

final class ooooooo {
    final O00ooo O00000o;
    private final O0000O0o O00000o0;
    private long O000000o;
    private long O00000Oo;

    /**
     * Records with foreground set to false, so an interval under 1000 ms is dropped. The current
     * time is then passed to O0000o0().
     */
    static void access$2100(ooooooo tracker) {
        tracker.O00000o.O0000O0o();
        tracker.O000000o(false, false, ((com.google.android.gms.common.util.DefaultClock) tracker.O00000o.O00000o0()).elapsedRealtime());
        tracker.O00000o.O0000o0().O000000o(((com.google.android.gms.common.util.DefaultClock) tracker.O00000o.O00000o0()).elapsedRealtime());
    }

    public ooooooo(O00ooo app) {
        this.O00000o = app;
        this.O00000o0 = new O00ooooo(this, this.O00000o.core);
        this.O000000o = ((com.google.android.gms.common.util.DefaultClock) app.O00000o0()).elapsedRealtime();
        // Both marks start at construction time.
        this.O00000Oo = this.O000000o;
    }

    final void O000000o() {
        this.O00000o0.O00000o0();
        // A zero start makes O00000Oo(long) skip adding time until a new start is set.
        this.O000000o = 0L;
        this.O00000Oo = this.O000000o;
    }

    @WorkerThread
    final void O000000o(long currentTime) {
        this.O00000o.O0000O0o();
        this.O00000o0.O00000o0();
        this.O000000o = currentTime;
        this.O00000Oo = this.O000000o;
    }

    @WorkerThread
    public final boolean O000000o(boolean foreground, boolean resumed, long currentTime) {
        this.O00000o.O0000O0o();
        this.O00000o.O0000oo();
        EngagementFlagsProvider.initEngagementFlags();
        if (!this.O00000o.O0000Ooo().O000000o(O0000o.O00O00oo)) {
            currentTime = ((com.google.android.gms.common.util.DefaultClock) this.O00000o.O00000o0()).elapsedRealtime();
        }
        SessionFlagsProvider.initSessions();
        if (!this.O00000o.O0000Ooo().O000000o(O0000o.O00O000o) || this.O00000o.core.O0000Oo()) {
            this.O00000o.O0000OoO().O0000oo0.O000000o(((com.google.android.gms.common.util.DefaultClock) this.O00000o.O00000o0()).currentTimeMillis());
        }
        long elapsed = currentTime - this.O000000o;
        if (!foreground && elapsed < 1000) {
            this.O00000o.O00000o().O00oOooo().O000000o("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsed));
            return false;
        }
        if (this.O00000o.O0000Ooo().O000000o(O0000o.O000Ooo) && !resumed) {
            // When this flag is on and the call is not a resume, the time since the last
            // O00000Oo() call replaces the interval length.
            elapsed = O00000Oo();
        }
        this.O00000o.O0000OoO().O0000oo.O000000o(elapsed);
        this.O00000o.O00000o().O00oOooo().O000000o("Recording user engagement, ms", Long.valueOf(elapsed));
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        O00oOo0O.O000000o(this.O00000o.O0000oO0().O00oOooo(), bundle, true);
        if (this.O00000o.O0000Ooo().O000000o(O0000o.O000Ooo) && !this.O00000o.O0000Ooo().O000000o(O0000o.O000OooO) && resumed) {
            bundle.putLong("_fr", 1L);
        }
        if (!this.O00000o.O0000Ooo().O000000o(O0000o.O000OooO) || !resumed) {
            // When flag O000OooO is on, a resumed call sends no event but still resets the start
            // and the timer.
            this.O00000o.O0000o0O().O000000o("auto", "_e", bundle);
        }
        this.O000000o = currentTime;
        this.O00000o0.O00000o0();
        // Re-arms the timer for one hour minus the stored time. For example, a stored 600000 gives
        // a delay of 3000000 ms, and stored time above 3600000 is clamped to a delay of 0.
        this.O00000o0.O000000o(Math.max(0L, 3600000L - this.O00000o.O0000OoO().O0000oo.O000000o()));
        return true;
    }

    @WorkerThread
    final long O00000Oo() {
        long now = ((com.google.android.gms.common.util.DefaultClock) this.O00000o.O00000o0()).elapsedRealtime();
        long previous = this.O00000Oo;
        this.O00000Oo = now;
        return now - previous;
    }

    @WorkerThread
    final void O00000Oo(long currentTime) {
        this.O00000o0.O00000o0();
        if (this.O000000o != 0) {
            O00OoooO engagementTime = this.O00000o.O0000OoO().O0000oo;
            long total = this.O00000o.O0000OoO().O0000oo.O000000o();
            engagementTime.O000000o(currentTime - this.O000000o + total);
        }
    }
}
