/*
 * Declares an empty public class with no fields or methods.
 */
package com.google.android.gms.common.api.internal;

public class O00000o {
}
