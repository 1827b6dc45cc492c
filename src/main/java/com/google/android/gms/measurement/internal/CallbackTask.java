/*
 * Holds the outcome of one upload: status code, error, body and headers. On run it passes all of
 * them, with the URL, to the callback in a single onResponse call.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.Preconditions;

import java.util.List;
import java.util.Map;

@WorkerThread
final class CallbackTask implements Runnable {
    private final int statusCode;
    private final Throwable error;
    private final byte[] body;
    private final String url;
    private final UploadCallback listener;
    private final Map<String, List<String>> headers;

    CallbackTask(String s, UploadCallback callback, int i, Throwable throwable, byte abyte0[], Map map, EmptyHolder holder) {
        // Only the callback is checked; the error, body and headers pass through as given, null
        // included.
        Preconditions.checkNotNull(callback);
        listener = callback;
        statusCode = i;
        error = throwable;
        body = abyte0;
        url = s;
        headers = map;
    }

    @Override
    public final void run() {
        listener.onResponse(url, statusCode, error, body, headers);
    }
}
