/*
 * Answers a confirmation prompt about storage. Confirming requests the storage permissions with
 * request code 0, and cancelling starts a backup directly. The activity is held weakly, so both
 * calls do nothing once it has been collected.
 */
package com.prilavio.micromind;

import androidx.core.app.ActivityCompat;

import com.prilavio.micromind.viewmodel.ConfirmCallback;

import java.lang.ref.WeakReference;

final class PermissionRequester implements ConfirmCallback {
    @Override
    public void onConfirm() {
        MainActivity baseActivity = PermissionRequester.this.activityRef.get();
        if (baseActivity != null) {
            ActivityCompat.requestPermissions(baseActivity, StoragePermissionHelper.getStoragePermissions(), 0);
        }
    }

    @Override
    public void cancel() {
        MainActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.startBackup();
        }
    }

    public PermissionRequester(MainActivity activity) {
        this.activityRef = new WeakReference<MainActivity>(activity);
    }

    /**
     * The reference is weak so that this callback does not keep the activity from being garbage
     * collected.
     */
    private final WeakReference<MainActivity> activityRef;

}
