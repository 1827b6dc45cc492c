/*
 * Acts on the view model's answer to whether the document can be changed. When it can, a
 * RenameDialog opens; the confirmed text becomes the stored watermark value with watermark style
 * 1, and a snackbar follows. When it cannot, the watermark preferences are reset to style 0 with
 * an empty value, and the fragment navigates using a fixed action id.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.navigation.fragment.FragmentKt;

import com.prilavio.micromind.utilities.AppUtilsKt;
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.prilavio.micromind.view.RenameDialog;
import com.google.android.material.snackbar.Snackbar;

public final class SaveResultListener implements ThinkMapEditViewModel.ChangeableCallback {
    final ConfirmDeleteAction outer;

    SaveResultListener(ConfirmDeleteAction outer) {
        this.outer = outer;
    }

    @Override
    public void onChangeableResult(boolean changeable) {
        if(changeable) {
            ThinkMapEditFragment fragment = this.outer.outer.outer.outer.outer.fragment;
            Context context = fragment.getContext();
            // The dialog needs the fragment's context, so a detached fragment throws here.
            if(context == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                (new RenameDialog(context, (RenameDialog.Callback)(new RenameDialog.Callback() {
                    public void onConfirm(String newFileName) {
                        // The new text replaces the stored watermark text, drawn as the custom
                        // style, before any confirmation is shown.
                        outer.outer.outer.outer.outer.fragment.getPreferences2().setWatermarkValue(newFileName);
                        // Style 1 is the same value that NodeClickListener checks to block
                        // background changes.
                        outer.outer.outer.outer.outer.fragment.getPreferences2().setWatermarkStyel(1);
                        Snackbar snackbar;
                        // Watermark colour scheme 3 routes the snackbar to styleSnackbar and any
                        // other scheme routes it to configureSnackbarText; the message and the
                        // short duration are the same in both branches.
                        if(AppUtilsKt.getWatermarkColorScheme() == 3) {
                            snackbar = Snackbar.make(outer.outer.outer.outer.outer.fragment.getBinding().rootLayout, 2131755377, -1);
                            AppUtilsKt.styleSnackbar(snackbar);
                        } else {
                            snackbar = Snackbar.make(outer.outer.outer.outer.outer.fragment.getBinding().rootLayout, 2131755377, -1);
                            AppUtilsKt.configureSnackbarText(snackbar);
                        }

                    }
                }))).show();
            }
        }

        // This is the exact complement of the first check, so exactly one of the two paths runs
        // per result.
        if(!changeable) {
            this.outer.outer.outer.outer.outer.fragment.getPreferences2().setWatermarkStyel(0);
            this.outer.outer.outer.outer.outer.fragment.getPreferences2().setWatermarkValue("");
            // The watermark preferences are reset before navigate is called.
            FragmentKt.findNavController(this.outer.outer.outer.outer.outer.fragment).navigate(2131230803);
        }

    }
}
