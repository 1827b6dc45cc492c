/*
 * Requests the two external-storage permissions for MainActivity and routes the outcome back to
 * it. requestStoragePermissions calls observeViewModel at once if both are held. Otherwise it
 * either shows a rationale message wrapping a PermissionRequester or asks the system with request
 * code 0. handlePermissionResult later acts only on that code.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.prilavio.micromind.viewmodel.PermissionChecker;

import java.util.Arrays;

public final class StoragePermissionHelper {
   private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

   public static final void handlePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
      if (requestCode == 0) {
         // If every result is granted the activity goes on to observeViewModel. Otherwise, if the
         // rationale should still be shown, startBackup runs; if not, a toast is shown.
         if (PermissionChecker.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            activity.observeViewModel();
            return;
         }

         String[] permissions = storagePermissions;
         if (PermissionChecker.shouldShowRequestPermissionRationale(activity, Arrays.copyOf(permissions, permissions.length))) {
            activity.startBackup();
            return;
         }

         activity.showToast();
      }

   }

   /**
    * Returns the shared array itself, not a copy.
    */
   public static final String[] getStoragePermissions() {
      return storagePermissions;
   }

   public static final void requestStoragePermissions(MainActivity activity) {
      String[] permissions = storagePermissions;
      if (PermissionChecker.hasSelfPermissions((Context) activity, (String[]) Arrays.copyOf(permissions, permissions.length))) {
         activity.observeViewModel();
      } else {
         String[] rationalePermissions = storagePermissions;
         if (PermissionChecker.shouldShowRequestPermissionRationale(activity, Arrays.copyOf(rationalePermissions, rationalePermissions.length))) {
            activity.showMessage(new PermissionRequester(activity));
         } else {
            // Request code 0 must match the check in handlePermissionResult, or the result would
            // be ignored there.
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
         }
      }

   }
}
