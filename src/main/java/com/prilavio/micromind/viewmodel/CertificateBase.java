/*
 * Base for certificate values that hash a 25-byte prefix and expose their full bytes through
 * getCertificateBytes. equals first compares the other object's hash. If the hashes match, it
 * fetches the other object's wrapped bytes, possibly across a binder, and compares them byte for
 * byte. A RemoteException is logged and counts as not equal.
 */
package com.prilavio.micromind.viewmodel;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.O000O0oO;
import com.google.android.gms.common.internal.O000O0oo;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertificateBase extends O000O0oo {
    /**
     * Computed once in the constructor and returned by both hashCode and O00000o0, so two
     * instances with equal prefixes hash alike.
     */
    private int hashValue;

    @Override
    public final int O00000o0() {
        return this.hashValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof O000O0oO)) {
            try {
                O000O0oO certData = (O000O0oO) obj;
                if (certData.O00000o0() != this.hashValue) {
                    return false;
                }
                ObjectWrapper certificate = certData.O00000Oo();
                if (certificate == null) {
                    return false;
                }
                return Arrays.equals(getCertificateBytes(), (byte[]) ObjectWrapperFactory.unwrap(certificate));
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    // Only the 25-byte prefix is hashed.
    protected CertificateBase(byte[] bArr) {
        // Any other length throws here, so callers must pass exactly the prefix, not the full
        // certificate.
        Preconditions.checkArgument(bArr.length == 25);
        this.hashValue = Arrays.hashCode(bArr);
    }

    protected static byte[] stringToBytes(String str) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the byte count
            // equals the string length.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support ISO-8859-1, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }

    @Override
    public final ObjectWrapper O00000Oo() {
        // Wraps the full certificate bytes for comparison by another instance's equals.
        return ObjectWrapperFactory.wrap(getCertificateBytes());
    }

    abstract byte[] getCertificateBytes();

    @Override
    public int hashCode() {
        return this.hashValue;
    }
}
