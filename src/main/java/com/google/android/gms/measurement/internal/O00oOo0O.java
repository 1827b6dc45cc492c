/*
 * Tracks which screen is current per Activity and queues worker jobs that log screen changes. A
 * concurrent map gives each activity a screen record, created lazily with its trimmed class name
 * and a fresh id, or restored from saved state. Main-thread callbacks move the volatile current
 * screen O00000o and the prior one O00000oO, then post an O00oOo0 or O00oOoO job; those jobs
 * maintain O00000o0 on the worker. setCurrentScreen validates names and replaces the activity's
 * record.
 */
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.ArgumentChecks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class O00oOo0O extends InitializableComponent {
    /**
     * Last screen handled by an O00oOo0 job; written on the worker and returned by O00oOooo.
     */
    protected O00oOo00 O00000o0;
    private final Map<Activity, O00oOo00> O00000oo = new ConcurrentHashMap<>();
    /**
     * Null while no activity is current, which is what makes setCurrentScreen reject calls.
     */
    private volatile O00oOo00 O00000o;
    private String O0000O0o;
    private O00oOo00 O00000oO;

    public O00oOo0O(MeasurementCore measurementCore) {
        super(measurementCore);
    }

    @MainThread
    private final O00oOo00 O00000o(@NonNull Activity activity) {
        ArgumentChecks.requireNotNull((Object) activity);
        O00oOo00 screen = this.O00000oo.get(activity);
        if (screen == null) {
            screen = new O00oOo00(null, O000000o(activity.getClass().getCanonicalName()), super.O0000Oo().O0000oOO());
            this.O00000oo.put(activity, screen);
        }
        return screen;
    }

    /**
     * Keeps the text after the last dot, cut to 100 characters, so "a.b.MainActivity" gives
     * "MainActivity".
     */
    private static String O000000o(String canonicalName) {
        String[] split = canonicalName.split("\\.");
        String simpleName = split.length > 0 ? split[split.length - 1] : "";
        return simpleName.length() > 100 ? simpleName.substring(0, 100) : simpleName;
    }

    @Override
    protected final boolean shouldInitialize() {
        return false;
    }

    /**
     * Writes _sn, _sc and _si when the bundle lacks _sc or z is true, and removes _sn for a null
     * name. A null screen with z true clears all three. A bundle that already has _sc, with z
     * false, is left unchanged.
     */
    public static void O000000o(O00oOo00 screen, Bundle bundle, boolean z) {
        if (bundle != null && screen != null && (!bundle.containsKey("_sc") || z)) {
            if (screen.O000000o != null) {
                bundle.putString("_sn", screen.O000000o);
            } else {
                bundle.remove("_sn");
            }
            bundle.putString("_sc", screen.O00000Oo);
            bundle.putLong("_si", screen.O00000o0);
        } else if (bundle != null && screen == null && z) {
            bundle.remove("_sn");
            bundle.remove("_sc");
            bundle.remove("_si");
        }
    }

    @MainThread
    public final void O000000o(Activity activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Bundle savedScreen = bundle.getBundle("com.google.app_measurement.screen_service");
        if (savedScreen == null) {
            return;
        }
        // "referrer_name" holds the class, matching what O00000Oo(Activity, Bundle) saves.
        this.O00000oo.put(activity, new O00oOo00(savedScreen.getString("name"), savedScreen.getString("referrer_name"), savedScreen.getLong("id")));
    }

    @MainThread
    public final void O000000o(Activity activity) {
        O00oOo00 screen = O00000o(activity);
        // z is false here, so the queued job does not end the previous screen's tracking.
        O000000o(activity, screen, false);
        O000O00o eventStore = super.O0000o0();
        long timestamp = ((com.google.android.gms.common.util.DefaultClock) eventStore.O00000o0()).O00000Oo();
        eventStore.O00000Oo().O000000o(new O000OooO(eventStore, timestamp));
    }

    public final O00oOo00 O000O00o() {
        core.O0000o00();
        return this.O00000o;
    }

    @MainThread
    public final void O00000Oo(Activity activity) {
        O00oOo00 screen = O00000o(activity);
        // The current screen moves to O00000oO, so if this activity returns, or another becomes
        // current, it still counts as the previous screen.
        this.O00000oO = this.O00000o;
        this.O00000o = null;
        long timestamp = ((com.google.android.gms.common.util.DefaultClock) super.O00000o0()).O00000Oo();
        super.O00000Oo().O000000o(new O00oOoO(this, screen, timestamp));
    }

    @WorkerThread
    public final O00oOo00 O00oOooo() {
        O0000oo();
        super.O0000O0o();
        return this.O00000o0;
    }

    @MainThread
    private final void O000000o(Activity activity, O00oOo00 screen, boolean z) {
        // Example: A leaves, so O00000o is null and O00000oO is A; when B becomes current,
        // previous is A.
        O00oOo00 previousScreen = this.O00000o == null ? this.O00000oO : this.O00000o;
        if (screen.O00000Oo == null) {
            screen = new O00oOo00(screen.O000000o, O000000o(activity.getClass().getCanonicalName()), screen.O00000o0);
        }
        this.O00000oO = this.O00000o;
        this.O00000o = screen;
        long timestamp = ((com.google.android.gms.common.util.DefaultClock) super.O00000o0()).elapsedRealtime();
        super.O00000Oo().O000000o(new O00oOo0(this, z, timestamp, previousScreen, screen));
    }

    /**
     * Checks run in order: an activity must be current, the activity must be tracked, and a null
     * class defaults to the activity's class. Names equal to the current screen's are rejected,
     * and lengths over 100 or zero are logged and ignored; a null name is allowed.
     */
    public final void O000000o(@NonNull Activity activity, @Nullable @Size(max = 36, min = 1) String screenName, @Nullable @Size(max = 36, min = 1) String screenClass) {
        if (this.O00000o == null) {
            super.O00000o().O0000ooO().O000000o("setCurrentScreen cannot be called while no activity active");
        } else if (this.O00000oo.get(activity) == null) {
            super.O00000o().O0000ooO().O000000o("setCurrentScreen must be called with an activity in the activity lifecycle");
        } else {
            boolean sameClass;
            if (screenClass == null) {
                screenClass = O000000o(activity.getClass().getCanonicalName());
            }
            if (this.O00000o.O00000Oo.equals(screenClass)) {
                sameClass = true;
            } else {
                sameClass = false;
            }
            if (!(sameClass && O0O0o00.O00000o0(this.O00000o.O000000o, screenName))) {
                if (screenName == null || (screenName.length() > 0 && screenName.length() <= 100)) {
                    if (screenClass == null || (screenClass.length() > 0 && screenClass.length() <= 100)) {
                        super.O00000o().O00oOooo().O000000o("Setting current screen to name, class", screenName == null ? "null" : screenName, screenClass);
                        // Each accepted call gets a fresh id and replaces the map entry, so later
                        // returns to this activity reuse the name.
                        O00oOo00 screen = new O00oOo00(screenName, screenClass, super.O0000Oo().O0000oOO());
                        this.O00000oo.put(activity, screen);
                        O000000o(activity, screen, true);
                        return;
                    }
                    super.O00000o().O0000ooO().O000000o("Invalid class name length in setCurrentScreen. Length", Integer.valueOf(screenClass.length()));
                    return;
                }
                super.O00000o().O0000ooO().O000000o("Invalid screen name length in setCurrentScreen. Length", Integer.valueOf(screenName.length()));
                return;
            }
            super.O00000o().O0000ooO().O000000o("setCurrentScreen cannot be called with the same class and name");
        }
    }

    @WorkerThread
    public final void O000000o(String name, O00oOo00 screen) {
        super.O0000O0o();
        synchronized (this) {
            // A name is stored when none is held yet, when it is equal, or when screen is
            // non-null. With "a" held, ("b", null) keeps "a", while ("b", screen) stores "b".
            if (this.O0000O0o == null || this.O0000O0o.equals(name) || screen != null) {
                this.O0000O0o = name;
            }
        }
    }

    @MainThread
    public final void O00000Oo(Activity activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Only activities with a record write state, under the same key and fields that
        // O000000o(Activity, Bundle) reads back.
        O00oOo00 screen = this.O00000oo.get(activity);
        if (screen == null) {
            return;
        }
        Bundle savedScreen = new Bundle();
        savedScreen.putLong("id", screen.O00000o0);
        savedScreen.putString("name", screen.O000000o);
        savedScreen.putString("referrer_name", screen.O00000Oo);
        bundle.putBundle("com.google.app_measurement.screen_service", savedScreen);
    }

    @MainThread
    public final void O00000o0(Activity activity) {
        // An activity seen again after removal gets a new record with a new id.
        this.O00000oo.remove(activity);
    }
}
