package com.google.android.gms.measurement.internal;

import android.content.Context;

/**
 * Accessors shared by components that wrap the core.
 */
interface O00o0oOO {
    Context O00000oO();

    com.google.android.gms.common.util.O000000o O00000o0();

    O00OoOo0 O00000o();

    O0O0ooo O000000o();

    O00o00o0 O00000Oo();
}
