package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/**
 * Redirects the user to a different Activity. A simple wrapper for the OnClickListener interface
 * that guarantees that the dialog is dismissed.
 */
public abstract class DialogRedirect implements DialogInterface.OnClickListener {

  /**
   * Creates a Redirector that will close dialog and start an Activity with Intent intent.
   */
  public static DialogRedirect createRedirect(Activity activity, Intent intent, int requestCode) {
    return new O0000oo0(intent, activity, requestCode);
  }

  /**
   * Calls the redirection logic.
   */
  protected abstract void redirect();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      redirect();
    } catch (ActivityNotFoundException e) {
      // A missing target activity is only logged; other exceptions still propagate after the
      // dismiss.
      Log.e("DialogRedirect", "Failed to start resolution intent", e);
    } finally {
      // The dialog is dismissed whether redirect succeeds, fails for a missing activity, or throws
      // anything else.
      dialog.dismiss();
    }
  }
}
