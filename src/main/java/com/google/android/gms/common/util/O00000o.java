package com.google.android.gms.common.util;

import android.content.Context;
import android.os.Build;

/**
 * Device properties.
 */
public final class O00000o {
    private static Boolean O000000o;

    private O00000o() {
    }

    /**
     * A watch on which Play services has no Play Store: every watch before Android N.
     */
    public static boolean O00000Oo(Context context) {
        if (O000000o == null) {
            // The result is cached after the first call, so later calls reuse it whatever context
            // they pass.
            O000000o = context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        }
        return O000000o && Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
