/*
 * Wraps a string that formatValue prints unchanged, even when redacting.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.NonNull;

final class LoggedValue {
    final String value;

    public LoggedValue(@NonNull String s) {
        value = s;
    }
}
