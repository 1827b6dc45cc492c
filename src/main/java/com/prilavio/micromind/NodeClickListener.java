/*
 * Handles a background style chosen in BackgroundPickerDialog. When the watermark preference is on
 * with watermark style 1, it only builds a snackbar and leaves the style unchanged. Otherwise it
 * sets the watermark and capture colour schemes, reapplies the fragment theme, and asks the view
 * model to store the style on the document. The document the view model returns then replaces the
 * fragment's document.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.data.DocumentBean;
import com.prilavio.micromind.utilities.AppUtilsKt;
import com.prilavio.micromind.view.BackgroundPickerDialog;
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel;
import com.google.android.material.snackbar.Snackbar;

public final class NodeClickListener implements BackgroundPickerDialog.BackgroundPickerCallback {
    final LongPressAction outer;

    NodeClickListener(LongPressAction outer) {
        this.outer = outer;
    }

    public void onBackgroundSelected(int newBackgroundStyle) {
        // Both conditions must hold to block the change; with the watermark off, or with any other
        // watermark style, the new background is applied.
        if(this.outer.outer.owner.outer.outer.fragment.getPreferences2().getWatermark() && this.outer.outer.owner.outer.outer.fragment.getPreferences2().getWatermarkStyel() == 1) {
            // A duration of -1 is Snackbar.LENGTH_SHORT.
            Snackbar snackbar = Snackbar.make(this.outer.outer.owner.outer.outer.fragment.getBinding().rootLayout, 2131755299, -1);
            AppUtilsKt.styleSnackbar(snackbar);
        } else {
            // The colour schemes are set and the theme is applied before the save, so the screen
            // changes without waiting for the view model callback.
            AppUtilsKt.setWatermarkColorScheme(newBackgroundStyle);
            AppUtilsKt.setCaptureColorScheme(newBackgroundStyle);
            this.outer.outer.owner.outer.outer.fragment.applyTheme();
            this.outer.outer.owner.outer.outer.fragment.getViewModel().updateBgStyle(this.outer.outer.owner.outer.outer.fragment.getDocument(), newBackgroundStyle, (ThinkMapEditViewModel.BgStyleCallback)(new ThinkMapEditViewModel.BgStyleCallback() {
                public void onResult(DocumentBean result) {
                    // The returned document replaces the fragment's copy, which now carries the
                    // new background style.
                    outer.outer.owner.outer.outer.fragment.setDocument(result);
                }
            }));
        }
    }
}
