/*
 * Exception whose message is "code: text" taken from a Status; a null text becomes empty, so code
 * 8 with no text gives "8: ".
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.PathBuilder;

public class O00000Oo extends Exception {
    public O00000Oo(@NonNull Status status) {
        super(buildMessage(status));
    }

    private static String buildMessage(Status status) {
        int statusCode = status.O00000oO();
        String message = status.O00000oo();
        if (message == null) {
            message = "";
        }
        // The computed length is only the builder's starting capacity and does not change the
        // message.
        int length = PathBuilder.lengthPlus(message, 13);
        StringBuilder sb = new StringBuilder(length);
        sb.append(statusCode);
        sb.append(": ");
        sb.append(message);
        return sb.toString();
    }
}
