package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of an upload: the url, the status code, and the error, body and headers,
 * any of which may be null.
 */
interface UploadCallback {
    /**
     * Each header name maps to a list, because a header can repeat.
     */
    void onResponse(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
