/*
 * Checks whether the device has a connected network, and opens HTTP connections preset for
 * measurement requests. Connectivity is read from the system ConnectivityManager, after
 * assertInitialized. The connection method only configures the connection, and O00oOOo0 then
 * connects, reads and disconnects it.
 */
package com.google.android.gms.measurement.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class O00oOOOO extends MeasurementComponent {
    private final SSLSocketFactory O00000o0;

    public final boolean O0000oO() {
        assertInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) super.O00000oO().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Without permission to read the network state the device counts as offline.
        }
        // A null NetworkInfo gives false, whether it comes from no active network or from the
        // caught exception, and so does a network that exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected final boolean isDisabled() {
        return false;
    }

    O00oOOOO(MeasurementCore measurementCore) {
        super(measurementCore);
        int i = Build.VERSION.SDK_INT;
        this.O00000o0 = null;
    }

    /**
     * Throws IOException when the URL's connection is not an HttpURLConnection, for example a
     * file: URL; the returned connection has not connected yet.
     */
    @WorkerThread
    protected final HttpURLConnection O000000o(URL url) throws IOException {
        URLConnection openConnection = url.openConnection();
        if (openConnection instanceof HttpURLConnection) {
            HttpURLConnection httpConnection = (HttpURLConnection) openConnection;
            SSLSocketFactory socketFactory = this.O00000o0;
            if (socketFactory != null && (httpConnection instanceof HttpsURLConnection)) {
                ((HttpsURLConnection) httpConnection).setSSLSocketFactory(socketFactory);
            }
            httpConnection.setDefaultUseCaches(false);
            // The connect timeout is 60000 ms and the read timeout 61000 ms; when either expires,
            // the caller gets an IOException.
            httpConnection.setConnectTimeout(60000);
            httpConnection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx reply reaches the caller as its own response
            // code.
            httpConnection.setInstanceFollowRedirects(false);
            httpConnection.setDoInput(true);
            return httpConnection;
        }
        throw new IOException("Failed to obtain HTTP connection");
    }
}
