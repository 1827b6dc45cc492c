package com.google.android.gms.common.util;

/**
 * Source of the current time. Callers cast to DefaultClock to read it.
 */
public interface Clock {
}
