/*
 * Turns a tap in LinePickerDialog into a reported line index. Kind 0 only dismisses, and kinds 1
 * to 4 call the dialog's LinePickerCallback and then dismiss. The callback therefore receives 0 to
 * 3 and runs before the dialog closes.
 */
package com.prilavio.micromind.view;

import android.view.View;


public final class LineOptionClickListener implements View.OnClickListener {
    // 0为关闭按钮，其余为线条选项序号加1
    public final int kind;
    /**
     * Cast to LinePickerDialog on each click, so another type fails only when tapped.
     */
    public final Object dialog;

    public LineOptionClickListener(int i, Object obj) {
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
                            // Any kind outside 0 to 4 throws a NullPointerException.
                            throw null;
                        }
                        // Example: style_line_4 is built with kind 4 and reports 3.
                        LinePickerDialog.getCallback((LinePickerDialog) this.dialog).onLineSelected(3);
                        ((LinePickerDialog) this.dialog).dismiss();
                        return;
                    }
                    LinePickerDialog.getCallback((LinePickerDialog) this.dialog).onLineSelected(2);
                    ((LinePickerDialog) this.dialog).dismiss();
                    return;
                }
                LinePickerDialog.getCallback((LinePickerDialog) this.dialog).onLineSelected(1);
                ((LinePickerDialog) this.dialog).dismiss();
                return;
            }
            LinePickerDialog.getCallback((LinePickerDialog) this.dialog).onLineSelected(0);
            ((LinePickerDialog) this.dialog).dismiss();
            return;
        }
        ((LinePickerDialog) this.dialog).dismiss();
    }
}
