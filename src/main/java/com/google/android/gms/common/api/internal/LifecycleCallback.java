package com.google.android.gms.common.api.internal;

/**
 * Base of callbacks tied to an activity's lifecycle.
 */
public class LifecycleCallback {
}
