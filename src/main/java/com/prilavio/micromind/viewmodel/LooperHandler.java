/*
 * Handler bound to the given Looper, optionally with a Callback. dispatchMessage is final and
 * simply forwards to Handler, so subclasses cannot change dispatch.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
