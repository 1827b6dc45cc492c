/*
 * Declares an empty public subclass of O00oOoOo that adds no members.
 */
package com.google.android.gms.common.api.internal;

public class O0000Oo0 extends O00oOoOo {
}
