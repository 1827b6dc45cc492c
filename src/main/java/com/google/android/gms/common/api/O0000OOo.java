/*
 * Single-method callback interface with no arguments and no result value.
 */
package com.google.android.gms.common.api;

public interface O0000OOo {
    void O000000o();
}
