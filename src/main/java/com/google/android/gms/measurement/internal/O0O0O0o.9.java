package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.WorkerThread;
import com.prilavio.micromind.viewmodel.ArgumentChecks;
import com.prilavio.micromind.viewmodel.EventRecord;
import com.prilavio.micromind.viewmodel.LoggedEvent;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class O0O0O0o implements O00o0oOO {
    final O00o0O0 O0000Oo0;

    private final O0O0OOO O0000O0o;
    O00000o O00000o0;
    O00Ooo0o O00000o;
    O0O0o0o O00000oo;
    O00o00o O000000o;
    private O00Ooo00 O00000Oo;
    O00oOOo O0000OOo;
    O0O00Oo O00000oO;

    private boolean O0000oO0;

    private long O0000Ooo;
    boolean O0000Oo = false;
    int O0000o0;
    int O0000o0O;
    private List<Long> O0000oOo;
    private List<Long> O0000oo0;
    private long O0000oo;
    private FileLock O0000oO;
    private boolean O0000o0o;
    private List<Runnable> O0000o00;

    // Stores the fetched config (or records the failure) and decides whether to upload next.
    @WorkerThread
    final void O000000o(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        O00oOooO();
        O0000oO0();
        ArgumentChecks.checkNotEmpty(str);
        try {
            if (bArr == null) {
                // A null body is treated as empty so the logging and storing below never see null.
                bArr = new byte[0];
            }
            O0000Oo0.O00000o().O00oOooo().O000000o("onConfigFetched. Response size", Integer.valueOf(bArr.length));
            O0000Ooo().O0000ooO();
            try {
                boolean success;
                O00o000 app = O0000Ooo().O00000Oo(str);
                // Only 200, 204 and 304 without an exception count as success; a 404 is handled
                // with them below, and every other code or any exception takes the failure branch.
                if ((i == 200 || i == 204 || i == 304) && th == null) {
                    success = true;
                } else {
                    success = false;
                }
                if (app == null) {
                    O0000Oo0.O00000o().O0000oo0().O000000o("App does not exist in onConfigFetched. appId", O00OoOo0.O000000o(str));
                } else if (success || i == 404) {
                    List<String> list;
                    if (map != null) {
                        list = map.get("Last-Modified");
                    } else {
                        list = null;
                    }
                    String lastModified;
                    if (list == null || list.size() <= 0) {
                        lastModified = null;
                    } else {
                        lastModified = list.get(0);
                    }
                    // A 304 or 404 brings no new body, so the stored config is kept; an empty
                    // entry is written only when none exists yet, and the method returns if that
                    // write fails.
                    if (i == 404 || i == 304) {
                        if (O0000Oo().O000000o(str) == null && !O0000Oo().O000000o(str, null, null)) {
                            return;
                        }
                    } else if (!O0000Oo().O000000o(str, bArr, lastModified)) {
                        return;
                    }
                    app.O0000OOo(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                    O0000Ooo().O000000o(app);
                    if (i == 404) {
                        O0000Oo0.O00000o().O0000ooO().O000000o("Config not found. Using empty config. appId", str);
                    } else {
                        O0000Oo0.O00000o().O00oOooo().O000000o("Successfully fetched config. Got network response. code, size", Integer.valueOf(i), Integer.valueOf(bArr.length));
                    }
                    if (O0000OoO().O0000oOO() && O000O00o()) {
                        O0000oO();
                    } else {
                        O000O0OO();
                    }
                } else {
                    app.O0000Oo0(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                    O0000Ooo().O000000o(app);
                    O0000Oo0.O00000o().O00oOooo().O000000o("Fetching config failed. code, error", Integer.valueOf(i), th);
                    O0000Oo().O00000o0(str);
                    O0000Oo0.O0000oO().O00000oo.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                    // Both 503 and 429 also record a second timestamp, beside the general failure
                    // time recorded above.
                    if (i == 503 || i == 429) {
                        O0000Oo0.O0000oO().O0000O0o.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
                    }
                    O000O0OO();
                }
                // This marks the transaction successful only when control gets here; an early
                // return or exception skips it, and the finally block still ends the transaction.
                O0000Ooo().O0000oOO();
            } finally {
                O0000Ooo().O0000ooo();
            }
        } finally {
            // Always runs, even on an early return or exception, so the flag is cleared and the
            // follow-up call is made after every fetch result.
            O0000o0o = false;
            O0000oo();
        }
    }

    @Override
    public final O00o00o0 O00000Oo() {
        return O0000Oo0.O00000Oo();
    }

    @WorkerThread
    final void O00000Oo(O0O0ooO conditionalUserProperty) {
        O0O0o0O appInfo = O000000o(conditionalUserProperty.O00000o);
        if (appInfo != null) {
            O00000Oo(conditionalUserProperty, appInfo);
        }
    }

    @WorkerThread
    final void O00000Oo(O0O0ooO conditionalUserProperty, O0O0o0O appInfo) {
        ArgumentChecks.checkNotNull(conditionalUserProperty);
        ArgumentChecks.checkNotEmpty(conditionalUserProperty.O00000o);
        ArgumentChecks.checkNotNull(conditionalUserProperty.O00000oo);
        ArgumentChecks.checkNotEmpty(conditionalUserProperty.O00000oo.O00000oO);
        O00oOooO();
        O0000oO0();
        // Nothing happens unless this check on the app info passes; when its flag is off, only the
        // app-info step runs and no property is removed.
        if (O00000oO(appInfo)) {
            if (appInfo.O0000OoO_2) {
                O0000Ooo().O0000ooO();
                try {
                    O00000o0(appInfo);
                    O0O0ooO existing = O0000Ooo().O00000o(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oo.O00000oO);
                    if (existing != null) {
                        O0000Oo0.O00000o().O00oOooO().O000000o("Removing conditional user property", conditionalUserProperty.O00000o, O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO));
                        O0000Ooo().O00000oO(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oo.O00000oO);
                        // A property marked active also has its stored user property deleted, and
                        // not only the conditional record.
                        if (existing.O0000OOo) {
                            O0000Ooo().O00000Oo(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oo.O00000oO);
                        }
                        // An event attached to the property is logged only when a stored entry was
                        // found and removed, using the stored entry's value in place of the
                        // caller's.
                        if (conditionalUserProperty.O0000o0 != null) {
                            Bundle params;
                            if (conditionalUserProperty.O0000o0.O00000oO != null) {
                                params = conditionalUserProperty.O0000o0.O00000oO.O00000Oo();
                            } else {
                                params = null;
                            }
                            O00000Oo(O0000Oo0.O0000ooo().O000000o(conditionalUserProperty.O00000o, conditionalUserProperty.O0000o0.O00000o, params, existing.O00000oO, conditionalUserProperty.O0000o0.O0000O0o), appInfo);
                        }
                    } else {
                        O0000Oo0.O00000o().O0000oo0().O000000o("Conditional user property doesn't exist", O00OoOo0.O000000o(conditionalUserProperty.O00000o), O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO));
                    }
                    O0000Ooo().O0000oOO();
                } finally {
                    O0000Ooo().O0000ooo();
                }
            } else {
                O00000o0(appInfo);
            }
        }
    }

    @Override
    public final O00OoOo0 O00000o() {
        return O0000Oo0.O00000o();
    }

    final String O00000o(O0O0o0O appInfo) {
        try {
            // Waits at most 30,000 ms for the background task; a timeout, interrupt or task
            // failure is logged and returns null, so callers must handle null.
            return (String) O0000Oo0.O00000Oo().O000000o(new O0O0OO(this, appInfo)).get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            O0000Oo0.O00000o().O0000oO().O000000o("Failed to get app instance id. appId", O00OoOo0.O000000o(appInfo.O00000o), e);
            return null;
        }
    }

    @Override
    public final com.google.android.gms.common.util.O000000o O00000o0() {
        return O0000Oo0.O00000o0();
    }

    @Override
    public final Context O00000oO() {
        return O0000Oo0.O00000oO();
    }

    @WorkerThread
    protected final void O00000oo() {
        O0000Oo0.O00000Oo().O0000O0o();
        O0000Ooo().O00oOooo();
        // The first-open time is stored only while it is still 0, so a restart keeps the first
        // value.
        if (O0000Oo0.O0000oO().O00000oO.O000000o() == 0L) {
            O0000Oo0.O0000oO().O00000oO.O000000o(((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o());
        }
        O000O0OO();
    }

    final void O0000O0o() {
        O0000o0++;
    }

    final void O0000OOo() {
        O000O0OO();
    }

    public final O00o00o O0000Oo() {
        O000000o(O000000o);
        return O000000o;
    }

    public final O0OoOo O0000Oo0() {
        return O0000Oo0.O0000oO0();
    }

    public final O00Ooo00 O0000OoO() {
        O000000o(O00000Oo);
        return O00000Oo;
    }

    public final O00000o O0000Ooo() {
        O000000o(O00000o0);
        return O00000o0;
    }

    public final O0O0o00 O0000o() {
        return O0000Oo0.O0000ooo();
    }

    public final O00oOOo O0000o0() {
        O000000o(O0000OOo);
        return O0000OOo;
    }

    public final O0O0o0o O0000o00() {
        O000000o(O00000oo);
        return O00000oo;
    }

    public final O0O0OOO O0000o0O() {
        O000000o(O0000O0o);
        return O0000O0o;
    }

    public final O00OoOO0 O0000o0o() {
        return O0000Oo0.O00oOooO();
    }

    /**
     * Guards methods that need setup to be finished; they throw until the flag is set to true.
     */
    final void O0000oO0() {
        if (!O0000Oo) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    final void O0000oOo() {
        O0000o0O++;
    }

    final O00o0O0 O0000oo0() {
        return O0000Oo0;
    }

    // Collects events of one hour into a batch while the size and count limits allow.
    final class O000000o implements O00000oo {
        EventRecord O000000o;
        List<LoggedEvent> O00000o0;
        List<Long> O00000Oo;
        private long O00000o;

        O000000o(O0O00o component) {
        }

        public final boolean O000000o(long j, LoggedEvent event) {
            ArgumentChecks.checkNotNull(event);
            if (O00000o0 == null) {
                O00000o0 = new ArrayList<>();
            }
            if (O00000Oo == null) {
                O00000Oo = new ArrayList<>();
            }
            // Accept only while the batch is empty or the event falls in the same whole hour as
            // the first batched event; e.g. timestamps 7,200,000 and 10,799,999 ms both give hour
            // 2, but 10,800,000 gives hour 3.
            if (!(O00000o0.size() <= 0 || O00000o0.get(0).getTimestamp() / 1000 / 60 / 60 == event.getTimestamp() / 1000 / 60 / 60)) {
                return false;
            }
            // The running size counts only accepted events, so a rejected event leaves the total
            // untouched and a later, smaller event can still fit.
            long j2 = O00000o + event.getSize();
            // An event that would bring the total to the limit or past it is refused before it is
            // added; a negative limit is treated as zero, so every event is refused.
            if (j2 >= Math.max(0, O0000o.O0000Oo0.O000000o(null).intValue())) {
                return false;
            }
            O00000o = j2;
            O00000o0.add(event);
            O00000Oo.add(Long.valueOf(j));
            // This check runs after the add, so the event that reaches the count limit is kept but
            // the caller is told to stop; a limit below 1 is treated as 1, so every batch holds at
            // least one event.
            if (O00000o0.size() >= Math.max(1, O0000o.O0000Oo.O000000o(null).intValue())) {
                return false;
            }
            return true;
        }

        public final void O000000o(EventRecord eventRecord) {
            ArgumentChecks.checkNotNull(eventRecord);
            O000000o = eventRecord;
        }
    }
}
