/*
 * Declares an empty callback interface marked for worker-thread use.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface O0000ooO {
}
