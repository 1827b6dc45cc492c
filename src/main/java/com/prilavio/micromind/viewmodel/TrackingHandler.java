package com.prilavio.micromind.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler bound to the given Looper, optionally with a Callback. Its final dispatchMessage only
 * forwards to Handler, so subclasses cannot change dispatch.
 */
public class TrackingHandler extends Handler {
    public TrackingHandler(Looper looper) {
        super(looper);
    }

    public TrackingHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
