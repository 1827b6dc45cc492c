package com.prilavio.micromind;

import com.prilavio.micromind.data.DocumentBean;
import com.prilavio.micromind.utilities.AppUtilsKt;
import com.prilavio.micromind.view.BackgroundPickerDialog;
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel;
import com.google.android.material.snackbar.Snackbar;

/**
 * Applies a background style from BackgroundPickerDialog, unless the fragment is editing in mode
 * 1.
 */
public final class NodeClickListener implements BackgroundPickerDialog.BackgroundPickerCallback {
    final LongPressAction outer;

    NodeClickListener(LongPressAction outer) {
        this.outer = outer;
    }

    public void onBackgroundSelected(int newBackgroundStyle) {
        // While editing in mode 1 the style is refused and only a snackbar is shown; nothing else
        // changes.
        if(this.outer.outer.parentBuilder.outer.outer.fragment.getPreferences().isEditing() && this.outer.outer.parentBuilder.outer.outer.fragment.getPreferences().getEditMode() == 1) {
            Snackbar snackbar = Snackbar.make(this.outer.outer.parentBuilder.outer.outer.fragment.getBinding().rootView, 2131755299, -1);
            AppUtilsKt.styleSnackbar(snackbar);
        } else {
            // The same style value drives both the watermark and the capture scheme, and buttons
            // are restyled before the document update starts.
            AppUtilsKt.setWatermarkColorScheme(newBackgroundStyle);
            AppUtilsKt.setCaptureColorScheme(newBackgroundStyle);
            ThinkMapEditFragment.updateButtonBackgrounds(this.outer.outer.parentBuilder.outer.outer.fragment);
            ThinkMapEditFragment.getViewModel(this.outer.outer.parentBuilder.outer.outer.fragment).updateBgStyle(ThinkMapEditFragment.getDocument(this.outer.outer.parentBuilder.outer.outer.fragment), newBackgroundStyle, (ThinkMapEditViewModel.BgStyleCallback)(new ThinkMapEditViewModel.BgStyleCallback() {
                public void onResult(DocumentBean result) {
                    // The callback's document replaces the fragment's current one.
                    ThinkMapEditFragment.setDocument(outer.outer.parentBuilder.outer.outer.fragment, result);
                }
            }));
        }
    }
}
