/*
 * Holds one shared Status with code 8, which O0000OOo.O00000o0 uses to fail every tracked entry.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public final class O0000ooo {
   public static final Status O000000o = new Status(8, "The connection to Google Play services was lost");
}
