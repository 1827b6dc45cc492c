/*
 * Plain holder of a call, an int and an api object in public fields.
 */
package com.google.android.gms.common.api.internal;

public final class O0000oO0 {
   public com.google.android.gms.common.api.O00000o<?> O00000o0;
   public O0000OoO O000000o;
   public int O00000Oo;
}
