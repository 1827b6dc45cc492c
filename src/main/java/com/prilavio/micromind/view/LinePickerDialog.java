/*
 * Shows a bottom sheet of four line options and a close icon, and reports the tapped option
 * through LinePickerCallback. onCreate attaches a LineOptionClickListener, holding a kind number
 * and this dialog, to each view, then sizes the window and sets its gravity. The listener reads
 * the private callback via getCallback, calls it and dismisses. The close icon's listener, kind 0,
 * dismisses without reporting.
 */
package com.prilavio.micromind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prilavio.micromind.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LinePickerDialog extends BottomSheetDialog {

    /**
     * Not checked for null; a null value fails only when a line option is tapped.
     */
    private final LinePickerCallback callback;

    public interface LinePickerCallback {
        void onLineSelected(int lineStyle);
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The close icon and all four line ids must exist in this layout, or findViewById yields
        // null and setOnClickListener throws.
        View inflate = LayoutInflater.from(getContext()).inflate(2131427385, null);
        ((ImageView) inflate.findViewById(ResourceIds.style_picker_close)).setOnClickListener(new LineOptionClickListener(0, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_line_1)).setOnClickListener(new LineOptionClickListener(1, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_line_2)).setOnClickListener(new LineOptionClickListener(2, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_line_3)).setOnClickListener(new LineOptionClickListener(3, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_line_4)).setOnClickListener(new LineOptionClickListener(4, this));
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window2 != null) {
            layoutParams = window2.getAttributes();
        }
        // Null here when the window or its attributes are missing, which ends onCreate with a
        // NullPointerException.
        if (layoutParams != null) {
            layoutParams.gravity = 80;
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public LinePickerDialog(Context context, LinePickerCallback callback) {
        super(context, 2131820743);
        this.callback = callback;
    }

    /**
     * Static accessor so LineOptionClickListener can reach the private callback field.
     */
    public static final LinePickerCallback getCallback(LinePickerDialog linePickerDialog) {
        return linePickerDialog.callback;
    }
}
