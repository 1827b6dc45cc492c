/*
 * Shows a bottom sheet of five background options and a close icon, and reports the tapped option
 * through BackgroundPickerCallback. onCreate gives each view a BgOptionClickListener holding a
 * kind number and this dialog. That listener reads the private callback through getCallback, calls
 * it, then dismisses. The callback is fixed by the constructor and shared by all six listeners.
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

public final class BackgroundPickerDialog extends BottomSheetDialog {

    /**
     * Not null-checked; a null value fails only when a background option is tapped.
     */
    private final BackgroundPickerCallback callback;

    public interface BackgroundPickerCallback {
        void onBackgroundSelected(int backgroundStyle);
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The close icon and all five background ids must exist in this layout. Otherwise
        // findViewById returns null and the setOnClickListener call throws.
        View inflate = LayoutInflater.from(getContext()).inflate(2131427386, null);
        ((ImageView) inflate.findViewById(ResourceIds.style_picker_close)).setOnClickListener(new BgOptionClickListener(0, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_bg_1)).setOnClickListener(new BgOptionClickListener(1, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_bg_2)).setOnClickListener(new BgOptionClickListener(2, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_bg_3)).setOnClickListener(new BgOptionClickListener(3, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_bg_4)).setOnClickListener(new BgOptionClickListener(4, this));
        ((RelativeLayout) inflate.findViewById(ResourceIds.style_bg_5)).setOnClickListener(new BgOptionClickListener(5, this));
        setContentView(inflate);
        // A null window skips the resize here, but it also leaves layoutParams null below.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window2 != null) {
            layoutParams = window2.getAttributes();
        }
        // With no window or no attributes, onCreate ends in a NullPointerException instead of
        // returning.
        if (layoutParams != null) {
            layoutParams.gravity = 80;
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public BackgroundPickerDialog(Context context, BackgroundPickerCallback callback) {
        super(context, 2131820743);
        this.callback = callback;
    }

    /**
     * Static accessor that lets BgOptionClickListener read the private callback field.
     */
    public static final BackgroundPickerCallback getCallback(BackgroundPickerDialog backgroundPickerDialog) {
        return backgroundPickerDialog.callback;
    }
}
