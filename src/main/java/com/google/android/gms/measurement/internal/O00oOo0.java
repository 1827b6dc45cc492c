/*
 * Worker-side job queued by O00oOo0O when a screen becomes current. It can first end the time
 * tracking of the helper's last handled screen, O00000o0. It then compares the previous and new
 * screens and logs an "_vs" event only when they differ. Last, it stores the new screen back into
 * the helper. Because the helper field is written here, each job's ending step acts on the screen
 * set by the job before it.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class O00oOo0 implements Runnable {
    private final boolean O00000o;
    private final O00oOo0O O0000OOo;
    private final O00oOo00 O0000O0o;
    private final O00oOo00 O00000oo;
    private final long O00000oO;

    O00oOo0(O00oOo0O helper, boolean endPrevious, long timestamp, O00oOo00 previousScreen, O00oOo00 newScreen) {
        this.O0000OOo = helper;
        this.O00000o = endPrevious;
        this.O00000oO = timestamp;
        this.O00000oo = previousScreen;
        this.O0000O0o = newScreen;
    }

    @Override
    public final void run() {
        boolean previousEnded;
        // With the O000Ooo flag on, previousEnded records that a screen was ended, so its elapsed
        // time can be added below. With the flag off the screen is still ended, but previousEnded
        // stays false.
        if (this.O0000OOo.O0000Ooo().O000000o(O0000o.O000Ooo)) {
            previousEnded = this.O00000o && this.O0000OOo.O00000o0 != null;
            if (previousEnded) {
                O00oOo00 current = this.O0000OOo.O00000o0;
                // Feeds elapsed realtime to O0000o0, then asks O0000oOO to handle the screen's
                // O00000o flag with this job's timestamp; a true result clears the flag.
                this.O0000OOo.O0000o0().O000000o(((com.google.android.gms.common.util.DefaultClock) this.O0000OOo.O00000o0()).elapsedRealtime());
                if (this.O0000OOo.O0000oOO().O000000o(current.O00000o, true, this.O00000oO)) {
                    current.O00000o = false;
                }
            }
        } else {
            if (this.O00000o) {
                O00oOo00 current = this.O0000OOo.O00000o0;
                if (current != null) {
                    this.O0000OOo.O0000o0().O000000o(((com.google.android.gms.common.util.DefaultClock) this.O0000OOo.O00000o0()).elapsedRealtime());
                    if (this.O0000OOo.O0000oOO().O000000o(current.O00000o, true, this.O00000oO)) {
                        current.O00000o = false;
                    }
                }
            }
            previousEnded = false;
        }
        boolean changed;
        // A null previous screen always counts as a change. Otherwise id, class and name must all
        // match to skip the event: previous (id 5, "Main", null) against new (id 5, "Main", null)
        // logs nothing.
        if (this.O00000oo != null) {
            O00oOo00 previousScreen = this.O00000oo;
            O00oOo00 newScreen = this.O0000O0o;
            changed = previousScreen.O00000o0 != newScreen.O00000o0
                    || !O0O0o00.O00000o0(previousScreen.O00000Oo, newScreen.O00000Oo)
                    || !O0O0o00.O00000o0(this.O00000oo.O000000o, this.O0000O0o.O000000o);
        } else {
            changed = true;
        }
        // A screen-view event is only logged when the screen actually changed.
        if (changed) {
            Bundle bundle = new Bundle();
            O00oOo0O.O000000o(this.O0000O0o, bundle, true);
            if (this.O00000oo != null) {
                if (this.O00000oo.O000000o != null) {
                    // The previous screen goes into the event as _pn (only when its name is
                    // non-null), _pc and _pi.
                    bundle.putString("_pn", this.O00000oo.O000000o);
                }
                bundle.putString("_pc", this.O00000oo.O00000Oo);
                bundle.putLong("_pi", this.O00000oo.O00000o0);
            }
            if (this.O0000OOo.O0000Ooo().O000000o(O0000o.O000Ooo) && previousEnded) {
                long elapsed = this.O0000OOo.O0000oOO().O00000oO.O00000Oo();
                // The elapsed time is added only when positive, so zero or negative values leave
                // the bundle unchanged.
                if (elapsed > 0) {
                    this.O0000OOo.O0000Oo().O000000o(bundle, elapsed);
                }
            }
            this.O0000OOo.O0000o0O().O00000Oo("auto", "_vs", bundle);
        }
        // The new screen becomes the helper's handled screen even when no event was logged, so the
        // next job ends this one.
        this.O0000OOo.O00000o0 = this.O0000O0o;
        this.O0000OOo.O0000o().O000000o(this.O0000O0o);
    }
}
