/*
 * Click listener that only dismisses its StylePickerDialog; StylePickerDialog attaches it to the
 * close icon.
 */
package com.prilavio.micromind.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final StylePickerDialog dialog;

    DismissClickListener(StylePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
