/*
 * Holds one public O0000O0o field; O000O00o looks it up by listener key.
 */
package com.google.android.gms.common.api.internal;

public final class O0000oO {
   public O0000O0o<com.google.android.gms.common.api.O000000o.O00000Oo, ?> O000000o;
}
