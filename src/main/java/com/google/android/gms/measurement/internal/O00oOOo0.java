/*
 * Runnable that runs one HTTP request on a worker thread and reports the outcome to a callback.
 * run calls the client's O00000oo first, then opens the connection through O00oOOOO. It reads the
 * status code, the headers and the full body, then disconnects. Every path, including failures,
 * ends in O00000Oo, which hands appId, code, exception, body and headers to the client's task
 * runner rather than calling the callback on this thread.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.ArgumentChecks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

@WorkerThread
final class O00oOOo0 implements Runnable {
    private final O00o0O00 O00000oO;
    private final String O00000oo;
    private final URL O00000o;
    private final O00oOOOO O0000OOo;
    private final Map<String, String> O0000O0o;

    /**
     * appId must be non-empty and url and callback non-null, otherwise the constructor throws
     * before those fields are set.
     */
    public O00oOOo0(O00oOOOO networkClient, String appId, URL url, O00o0O00 callback) {
        this.O0000OOo = networkClient;
        ArgumentChecks.requireNotEmpty(appId);
        ArgumentChecks.requireNotNull(url);
        ArgumentChecks.requireNotNull(callback);
        this.O00000o = url;
        this.O00000oO = callback;
        this.O00000oo = appId;
        this.O0000O0o = null;
    }

    /**
     * The callback runs later on the client's task runner, and always after the connection has
     * been disconnected.
     */
    private final void O00000Oo(int responseCode, Exception exception, byte[] body, Map<String, List<String>> headers) {
        this.O0000OOo.getTaskRunner().O000000o(() -> {
            this.O00000oO.O000000o(this.O00000oo, responseCode, exception, body, headers);
        });
    }

    @Override
    public final void run() {
        this.O0000OOo.O00000oo();
        HttpURLConnection connection = null;
        Map<String, List<String>> map = null;
        // Stays 0 if failure comes before getResponseCode returns; a connect timeout, for example,
        // reports (appId, 0, exception, null, null).
        int responseCode = 0;
        byte[] body;
        try {
            connection = this.O0000OOo.O000000o(this.O00000o);
            if (this.O0000O0o != null) {
                for (Map.Entry<String, String> entry : this.O0000O0o.entrySet()) {
                    connection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            responseCode = connection.getResponseCode();
            map = connection.getHeaderFields();
            body = read(connection);
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            // An IOException is passed to the callback with a null body and is not rethrown. A
            // 404, for example, reports code 404 with the headers, because getInputStream throws
            // once the status is an error.
            O00000Oo(responseCode, e, null, map);
            return;
        } catch (Throwable throwable) {
            if (connection != null) {
                connection.disconnect();
            }
            // Any other throwable reports with a null exception and a null body, then is rethrown
            // so the worker sees it.
            O00000Oo(responseCode, null, null, map);
            throw throwable;
        }
        connection.disconnect();
        O00000Oo(responseCode, null, body, map);
    }

    /**
     * Collects the whole response body in 1024-byte chunks until read returns -1, and returns the
     * bytes; an empty body gives an empty array.
     */
    private static byte[] read(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byte[] bytes = byteArrayOutputStream.toByteArray();
                    return bytes;
                }
            }
        } finally {
            // Closes the stream even when reading throws, before the IOException reaches run.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
