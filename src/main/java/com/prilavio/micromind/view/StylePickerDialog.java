/*
 * Shows a bottom sheet of four node styles and a close icon. onCreate attaches a
 * StyleOptionClickListener to each style, holding a kind, the inflated view and this dialog. That
 * listener restyles the TreeNodeView in place through getStyleModel, reports the kind through
 * getCallback and dismisses. The close icon gets a DismissClickListener instead, which closes the
 * sheet without touching the node or the callback.
 */
package com.prilavio.micromind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.micromind.ResourceIds;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet that restyles the given TreeNodeView in place and reports the chosen style. The
 * callback must implement NodeInsertCallback.
 */
public final class StylePickerDialog extends BottomSheetDialog {

    /**
     * The caller's own node reference; it is not null-checked, and tapping any style calls methods
     * on it.
     */
    private final TreeNodeView styleModel;
    private final StylePickerCallback callback;

    public interface StylePickerCallback {
        void onItemSelected(int index);
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The deleted-style label gets paint flags 16, the same value kind 2 writes to the node,
        // so the label carries the flag that the option applies. The inflated view is also handed
        // to each listener, as its source of a Context.
        View inflate = LayoutInflater.from(getContext()).inflate(2131427390, null);
        ((TextView) inflate.findViewById(ResourceIds.style_deleted_tv)).getPaint().setFlags(16);
        ((ImageView) inflate.findViewById(ResourceIds.style_picker_close)).setOnClickListener(new DismissClickListener(this));
        ((FrameLayout) inflate.findViewById(ResourceIds.style_very_important)).setOnClickListener(new StyleOptionClickListener(0, inflate, this));
        ((FrameLayout) inflate.findViewById(ResourceIds.style_important)).setOnClickListener(new StyleOptionClickListener(1, inflate, this));
        ((FrameLayout) inflate.findViewById(ResourceIds.style_deleted)).setOnClickListener(new StyleOptionClickListener(2, inflate, this));
        ((FrameLayout) inflate.findViewById(ResourceIds.style_default)).setOnClickListener(new StyleOptionClickListener(3, inflate, this));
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
        // No window or no attributes means a NullPointerException instead of a normal return.
        if (layoutParams != null) {
            layoutParams.gravity = 80;
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public StylePickerDialog(Context context, TreeNodeView styleModel, StylePickerCallback callback) {
        super(context, 2131820743);
        this.styleModel = styleModel;
        this.callback = callback;
    }

    public static final StylePickerCallback getCallback(StylePickerDialog stylePickerDialog) {
        return stylePickerDialog.callback;
    }

    /**
     * These two static accessors give StyleOptionClickListener the dialog's private node and
     * callback.
     */
    public static final TreeNodeView getStyleModel(StylePickerDialog stylePickerDialog) {
        return stylePickerDialog.styleModel;
    }
}
