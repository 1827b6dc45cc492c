/*
 * Abstract holder bound to O0000Oo0 results, with a nested single-method Status callback.
 */
package com.google.android.gms.common.api;

public abstract class O0000O0o<R extends O0000Oo0> {

    public interface O000000o {
        void O000000o(Status status);
    }
}
