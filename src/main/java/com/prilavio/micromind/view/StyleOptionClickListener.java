/*
 * Applies one of four looks to the TreeNodeView held by StylePickerDialog and reports the choice.
 * Each kind sets that node's paint flags, its fake-bold setting and its background drawable. It
 * then calls the dialog's StylePickerCallback with the kind itself and dismisses. Unlike the other
 * option listeners, the reported index equals the kind, with no offset.
 */
package com.prilavio.micromind.view;

import android.view.View;


public final class StyleOptionClickListener implements View.OnClickListener {
    // 选项序号：0非常重要，1重要，2删除线，3默认
    public final int kind;
    /**
     * The inflated sheet view. It is used only as a Context for loading drawables, and is a
     * different object from the tapped view passed to onClick.
     */
    public final Object view;
    public final Object dialog;

    public StyleOptionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.view = obj;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Kinds outside 0 to 3 throw a NullPointerException.
                        throw null;
                    }
                    // setPaintFlags replaces the whole flag set, so a node left at 16 by kind 2
                    // goes back to 1 when any other kind is chosen.
                    StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setPaintFlags(1);
                    StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).getPaint().setFakeBoldText(false);
                    StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setBackground(((View) this.view).getContext().getDrawable(2131165293));
                    StylePickerDialog.getCallback((StylePickerDialog) this.dialog).onItemSelected(3);
                    ((StylePickerDialog) this.dialog).dismiss();
                    return;
                }
                // Kind 2 is the only kind that writes 16; it shares its drawable and non-bold text
                // with kind 3.
                StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setPaintFlags(16);
                StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).getPaint().setFakeBoldText(false);
                StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setBackground(((View) this.view).getContext().getDrawable(2131165293));
                StylePickerDialog.getCallback((StylePickerDialog) this.dialog).onItemSelected(2);
                ((StylePickerDialog) this.dialog).dismiss();
                return;
            }
            // Kind 1 differs from kind 0 only in the background drawable.
            StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setPaintFlags(1);
            StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).getPaint().setFakeBoldText(true);
            StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setBackground(((View) this.view).getContext().getDrawable(2131165294));
            StylePickerDialog.getCallback((StylePickerDialog) this.dialog).onItemSelected(1);
            ((StylePickerDialog) this.dialog).dismiss();
            return;
        }
        StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setPaintFlags(1);
        StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).getPaint().setFakeBoldText(true);
        StylePickerDialog.getStyleModel((StylePickerDialog) this.dialog).setBackground(((View) this.view).getContext().getDrawable(2131165297));
        // The node is restyled before the callback runs, so the callback already sees the new
        // look.
        StylePickerDialog.getCallback((StylePickerDialog) this.dialog).onItemSelected(0);
        ((StylePickerDialog) this.dialog).dismiss();
    }
}
