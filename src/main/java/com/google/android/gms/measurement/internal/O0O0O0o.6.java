package com.google.android.gms.measurement.internal;

import android.content.pm.PackageManager;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.EventParam;
import com.google.android.gms.measurement.internal.LockHolder;
import com.prilavio.micromind.viewmodel.PackageHelperProvider;
import com.prilavio.micromind.viewmodel.Preconditions;

public class O0O0O0o implements O00o0oOO {
    final O00o0O0 O0000Oo0;
    O00o00o O000000o;
    int O0000o0O;
    private O00Ooo00 O00000Oo;

    // Merges the two events when the screen class of one matches the previous screen class of the other.
    private final boolean O000000o(LockHolder.LockHandle secondEvent, LockHolder.LockHandle firstEvent) {
        String previousScreenClass;
        String screenClass;
        Preconditions.checkArgument("_e".equals(secondEvent.getName()));
        this.O0000o0O();
        EventParam screenClassParam = O0O0OOO.O00000Oo((LockHolder) secondEvent.build(), "_sc");
        if (screenClassParam == null) {
            screenClass = null;
        } else {
            screenClass = screenClassParam.getStringValue();
        }
        this.O0000o0O();
        EventParam previousScreenParam = O0O0OOO.O00000Oo((LockHolder) firstEvent.build(), "_pc");
        if (previousScreenParam == null) {
            previousScreenClass = null;
        } else {
            previousScreenClass = previousScreenParam.getStringValue();
        }
        // The check requires a non-null previous screen class, so two events that both lack these
        // params are never merged.
        if (previousScreenClass != null && previousScreenClass.equals(screenClass)) {
            this.O00000Oo(secondEvent, firstEvent);
            return true;
        } else {
            return false;
        }
    }

    // Returns null when the package is not installed.
    @WorkerThread
    private final Boolean O00000Oo(O00o000 metadata) {
        try {
            // When the stored version code equals Integer.MIN_VALUE, the check falls back to
            // comparing the version name instead of the version code.
            if (metadata.O0000oo0() != -2147483648L) {
                int versionCode = PackageHelperProvider.getPackageHelper(this.O0000Oo0.O00000oO())
                        .getPackageInfo(metadata.O0000Ooo(), 0).versionCode;
                // The stored value is a long and the installed code is an int, so the int is
                // widened before comparing.
                if (metadata.O0000oo0() == (long) versionCode) {
                    return Boolean.valueOf(true);
                }
            } else {
                String versionName = PackageHelperProvider.getPackageHelper(this.O0000Oo0.O00000oO())
                        .getPackageInfo(metadata.O0000Ooo(), 0).versionName;
                // With no stored version name, the result is false rather than null, because the
                // package was still found.
                if (metadata.O0000oOo() != null) {
                    if (metadata.O0000oOo().equals(versionName)) {
                        return Boolean.valueOf(true);
                    }

                    return Boolean.valueOf(false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        return Boolean.valueOf(false);
    }

    // Adds the engagement time of the current event to the previous one and flags the current event.
    private final void O00000Oo(LockHolder.LockHandle currentEvent, LockHolder.LockHandle previousEvent) {
        Preconditions.checkArgument("_e".equals(currentEvent.getName()));
        this.O0000o0O();
        EventParam currentEngagementParam = O0O0OOO.O00000Oo((LockHolder) currentEvent.build(), "_et");
        // Nothing changes unless the current event's own engagement time is positive.
        if (currentEngagementParam.hasLongValue() &&
            currentEngagementParam.getLongValue() > 0L) {
            long currentEngagementTime = currentEngagementParam.getLongValue();
            this.O0000o0O();
            EventParam previousEngagementParam = O0O0OOO.O00000Oo((LockHolder) previousEvent.build(), "_et");
            // A missing or non-positive previous time is ignored, so the sum is just the current
            // time, for example 0 plus 1500 gives 1500.
            if (previousEngagementParam != null && previousEngagementParam.getLongValue() > 0L) {
                currentEngagementTime += previousEngagementParam.getLongValue();
            }

            // The previous event receives the combined time, for example 1500 plus 2000 gives
            // 3500, and the current event is marked with _fr.
            this.O0000o0O().O000000o(previousEvent, "_et", Long.valueOf(currentEngagementTime));
            this.O0000o0O().O000000o(currentEvent, "_fr", Long.valueOf(1L));
        }
    }
}
