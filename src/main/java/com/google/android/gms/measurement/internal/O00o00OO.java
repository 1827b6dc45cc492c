/*
 * Contract supplying a broadcast PendingResult and a handler taking the receiving context and
 * intent.
 */
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public interface O00o00OO {
    public BroadcastReceiver.PendingResult O000000o();

    public void O000000o(Context context, Intent intent);
}
