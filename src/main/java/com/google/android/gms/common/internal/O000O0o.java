/*
 * Immutable record of a package name, an action string and an int that the constructor always sets
 * to 129, read back through three package-private getters.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

public final class O000O0o {
    @NonNull
    private final String O00000Oo;
    @NonNull
    private final String O000000o;
    private final int O00000o0;

    public O000O0o(@NonNull String packageName, @NonNull String action, boolean isActive) {
        this.O00000Oo = packageName;
        this.O000000o = action;
        // The boolean argument is not stored, so every instance holds 129 here whatever is passed.
        this.O00000o0 = 129;
    }

    @NonNull
    final String O000000o() {
        // Returns the first constructor argument, the package name.
        return this.O00000Oo;
    }

    final int O00000Oo() {
        return this.O00000o0;
    }

    @NonNull
    final String O00000o0() {
        // Returns the second constructor argument, the action.
        return this.O000000o;
    }
}
