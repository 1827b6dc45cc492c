/*
 * An UnsupportedOperationException that carries the missing Feature; its message is "Missing "
 * followed by the feature's string form, or "Missing null" when no feature was given.
 */
package com.google.android.gms.common.api;

import com.prilavio.micromind.viewmodel.Feature;

public final class O0000OoO extends UnsupportedOperationException {
    private final Feature O00000o;

    public O0000OoO(Feature missing) {
        this.O00000o = missing;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        String description = String.valueOf(this.O00000o);
        return new StringBuilder(description.length() + 8).append("Missing ").append(description).toString();
    }
}
