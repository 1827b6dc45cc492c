/*
 * Turns a tap in BackgroundPickerDialog into a reported background index. The kind fixed at
 * construction picks the action: 0 only dismisses, and 1 to 5 call the dialog's callback and then
 * dismiss. The callback therefore runs while the dialog is still showing.
 */
package com.prilavio.micromind.view;

import android.view.View;


public final class BgOptionClickListener implements View.OnClickListener {
    // 0为关闭按钮，其余为背景选项序号加1
    public final int kind;
    /**
     * Typed as Object and cast to BackgroundPickerDialog on every click, so any other type fails
     * with a ClassCastException only when tapped.
     */
    public final Object dialog;

    public BgOptionClickListener(int i, Object obj) {
        this.kind = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                // Any kind outside 0 to 5 throws a NullPointerException here.
                                throw null;
                            }
                            // Example: the style_bg_5 view is built with kind 5 and reports 4.
                            BackgroundPickerDialog.getCallback((BackgroundPickerDialog) this.dialog).onBackgroundSelected(4);
                            ((BackgroundPickerDialog) this.dialog).dismiss();
                            return;
                        }
                        BackgroundPickerDialog.getCallback((BackgroundPickerDialog) this.dialog).onBackgroundSelected(3);
                        ((BackgroundPickerDialog) this.dialog).dismiss();
                        return;
                    }
                    BackgroundPickerDialog.getCallback((BackgroundPickerDialog) this.dialog).onBackgroundSelected(2);
                    ((BackgroundPickerDialog) this.dialog).dismiss();
                    return;
                }
                BackgroundPickerDialog.getCallback((BackgroundPickerDialog) this.dialog).onBackgroundSelected(1);
                ((BackgroundPickerDialog) this.dialog).dismiss();
                return;
            }
            BackgroundPickerDialog.getCallback((BackgroundPickerDialog) this.dialog).onBackgroundSelected(0);
            ((BackgroundPickerDialog) this.dialog).dismiss();
            return;
        }
        ((BackgroundPickerDialog) this.dialog).dismiss();
    }
}
