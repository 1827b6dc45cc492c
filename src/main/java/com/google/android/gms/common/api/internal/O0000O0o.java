/*
 * Declares an empty abstract class generic over an O000000o.O00000Oo type and L.
 */
package com.google.android.gms.common.api.internal;

public abstract class O0000O0o<A extends com.google.android.gms.common.api.O000000o.O00000Oo, L> {
}
