/*
 * Parcelable subtype for the tagged-field layout, with one shared string constant, NULL.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable
{
	public static final  String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
