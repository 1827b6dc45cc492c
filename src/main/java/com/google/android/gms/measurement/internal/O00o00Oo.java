/*
 * Records an install-referrer campaign. It settles a click timestamp against a stored one, tags
 * the bundle as coming from the referrer broadcast, and logs a "_cmp" event with origin "auto". It
 * then finishes the broadcast's pending result.
 */
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;

import com.prilavio.micromind.viewmodel.AppContext;

final class O00o00Oo implements Runnable {
    private final MeasurementCore O00000o;
    private final long O00000oO;
    private final Bundle O00000oo;
    private final Context O0000O0o;
    private final AppLogger O0000OOo;
    private final BroadcastReceiver.PendingResult O0000Oo0;

    O00o00Oo(MeasurementCore measurementCore, long timestamp, Bundle bundle, Context context, AppLogger appLogger, BroadcastReceiver.PendingResult pendingResult) {
        this.O00000o = measurementCore;
        this.O00000oO = timestamp;
        this.O00000oo = bundle;
        this.O0000O0o = context;
        this.O0000OOo = appLogger;
        this.O0000Oo0 = pendingResult;
    }

    @Override
    public final void run() {
        long storedTimestamp = this.O00000o.O0000oO().O0000Oo.O000000o();
        long referrerTimestamp = this.O00000oO;
        // An out-of-range timestamp is moved to just before the stored one
        long clickTimestamp = (storedTimestamp <= 0 || (referrerTimestamp < storedTimestamp && referrerTimestamp > 0)) ? referrerTimestamp : storedTimestamp - 1;
        // A non-positive result leaves the bundle without click_timestamp, e.g. a stored value of
        // 1 with referrer 0 gives 0.
        if (clickTimestamp > 0) {
            Bundle bundle = this.O00000oo;
            bundle.putLong("click_timestamp", clickTimestamp);
        }
        Bundle campaignParams = this.O00000oo;
        campaignParams.putString("_cis", "referrer broadcast");
        MeasurementCore.getInstance(this.O0000O0o, (AppContext) null).O0000ooO().O000000o("auto", "_cmp", campaignParams);
        this.O0000OOo.getVerboseLogger().logMessage("Install campaign recorded");
        // finish is called only after the event is logged, so the asynchronous broadcast stays
        // open until the work is done; a null pending result is skipped.
        BroadcastReceiver.PendingResult pendingResult = this.O0000Oo0;
        if (pendingResult != null) {
            pendingResult.finish();
        }
    }
}
