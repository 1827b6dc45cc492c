/*
 * Abstract LifecycleCallback that must also handle dialog cancellation as a
 * DialogInterface.OnCancelListener.
 */
package com.google.android.gms.common.api.internal;

import android.content.DialogInterface;

public abstract class CancelListenerLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
