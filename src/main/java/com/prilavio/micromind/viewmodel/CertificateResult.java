/*
 * Outcome of a certificate check: a success flag, an optional message and an optional cause. Every
 * passed result is one shared instance. A failure carries either a fixed message or, through
 * deferredFailure, a Callable that builds the message only when getErrorMessage runs.
 * describeCertificate assembles format arguments from a rejection reason, the given string, a
 * SHA-1 digest of the certificate bytes and a flag.
 */
package com.prilavio.micromind.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

class CertificateResult {
    /**
     * A single immutable instance returned by every passed() call.
     */
    private static final CertificateResult PASSED = new CertificateResult(true, null, null);
    private final String message;
    private final Throwable cause;
    final boolean success;

    CertificateResult(boolean z, String str, Throwable th) {
        this.success = z;
        this.message = str;
        this.cause = th;
    }

    static CertificateResult failure(@NonNull String str) {
        return new CertificateResult(false, str, null);
    }

    static CertificateResult deferredFailure(Callable<String> callable) {
        return new CallableResult(callable, null);
    }

    static CertificateResult passed() {
        return PASSED;
    }

    final void logResult() {
        String errorMessage;
        // Only failures are considered, and only when the tag is loggable at level 3, which is
        // Log.DEBUG.
        if (!this.success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (this.cause != null) {
                errorMessage = getErrorMessage();
            } else {
                errorMessage = getErrorMessage();
            }
        }
    }

    String getErrorMessage() {
        return this.message;
    }

    static String describeCertificate(String str, CertificateBase certificateBase, boolean z, boolean z2) {
        String str2;
        int i = 0;
        // z2 picks the reason text, while z is passed through unchanged as the fourth argument.
        if (z2) {
            str2 = "debug cert rejected";
        } else {
            str2 = "not whitelisted";
        }
        Object[] objArr = new Object[5];
        objArr[0] = str2;
        objArr[1] = str;
        MessageDigest messageDigest = null;
        // Makes up to two attempts to obtain a SHA-1 digest, swallowing NoSuchAlgorithmException
        // between tries.
        while (i < 2) {
            try {
                messageDigest = MessageDigest.getInstance("SHA-1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
            }
            i++;
        }
        // The digest covers the full certificate bytes, not only the 25-byte prefix used for
        // hashing.
        objArr[2] = com.google.android.gms.common.util.O00000oO.O000000o(messageDigest.digest(certificateBase.getCertificateBytes()));
        objArr[3] = Boolean.valueOf(z);
        objArr[4] = "12451009.false";
        return String.format("", objArr);
    }
}
