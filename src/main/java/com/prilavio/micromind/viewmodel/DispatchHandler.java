/*
 * Handler bound to the given Looper, optionally with a Callback. dispatchMessage is final and only
 * delegates, so subclasses cannot change how messages are routed.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DispatchHandler extends Handler {
    public DispatchHandler(Looper looper) {
        super(looper);
    }

    public DispatchHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
