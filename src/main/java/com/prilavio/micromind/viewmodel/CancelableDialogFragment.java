/*
 * Shows a prebuilt Dialog inside a DialogFragment and forwards cancel events to an optional
 * listener.
 */
package com.prilavio.micromind.viewmodel;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {
    public static CancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        CancelableDialogFragment cancelableDialogFragment = new CancelableDialogFragment();
        Preconditions.checkNotNull((Object) dialog, (Object) "Cannot display null dialog");
        // Clears any listeners the dialog already had, so earlier cancel or dismiss handlers do
        // not run along with the fragment's own.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        cancelableDialogFragment.dialog = dialog;
        if (onCancelListener != null) {
            cancelableDialogFragment.cancelListener = onCancelListener;
        }
        return cancelableDialogFragment;
    }

    /**
     * Not saved in the bundle, so after the fragment is recreated this field is null.
     */
    private Dialog dialog = null;

    private DialogInterface.OnCancelListener cancelListener = null;

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        // Without a dialog, such as after recreation, turning off showsDialog stops the fragment
        // from trying to display a null dialog.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
