/*
 * Shared singleton of O0OO00O whose method returns null for any pair of strings.
 */
package com.google.android.gms.measurement.internal;

final class NullStringResolver implements O0OO00O {
    static final O0OO00O NULL_RESOLVER = new NullStringResolver();

    private NullStringResolver() {
    }

    @Override
    public final String O000000o(String str, String str2) {
        return null;
    }
}
