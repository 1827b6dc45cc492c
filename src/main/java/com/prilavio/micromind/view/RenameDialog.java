/*
 * Shows an AlertDialog holding the EditText from dialog_input. OK passes the field's text to the
 * Callback, and Cancel only closes the dialog. Each call to show inflates a fresh view, so earlier
 * text is not carried over.
 */
package com.prilavio.micromind.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.prilavio.micromind.R;

/**
 * Asks for a line of text (the custom watermark) and hands it to the callback on confirm.
 */
public final class RenameDialog {
    private final Context context;
    private final Callback callback;

    public interface Callback {
        void onConfirm(String newFileName);
    }

    public RenameDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void show() {
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        EditText input = view.findViewById(R.id.et_content);
        // The text is read when OK is tapped, not when the dialog opens, and it may be empty.
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(R.string.custom_watermark_text)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
