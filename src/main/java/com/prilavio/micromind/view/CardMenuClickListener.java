/*
 * Routes a tap in CardMenuDialog to one of four Listener methods chosen by the kind fixed at
 * construction, then dismisses. Kind 0 dismisses without calling the listener. The listener runs
 * before dismiss, while the dialog is still showing.
 */
package com.prilavio.micromind.view;

import android.view.View;

/**
 * Hands a tap on the card menu to the dialog's listener and closes the dialog.
 */
public final class CardMenuClickListener implements View.OnClickListener {
    // 0关闭，1语音，2重命名，3移动，4删除
    public final int kind;
    /**
     * Cast to CardMenuDialog on each click; any other type throws a ClassCastException at tap
     * time.
     */
    public final Object dialog;

    public CardMenuClickListener(int i, Object obj) {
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
                            // Kinds outside 0 to 4 throw a NullPointerException.
                            throw null;
                        }
                        CardMenuDialog.getListener((CardMenuDialog) this.dialog).onDelete();
                        ((CardMenuDialog) this.dialog).dismiss();
                        return;
                    }
                    CardMenuDialog.getListener((CardMenuDialog) this.dialog).onMove();
                    ((CardMenuDialog) this.dialog).dismiss();
                    return;
                }
                CardMenuDialog.getListener((CardMenuDialog) this.dialog).onRename();
                ((CardMenuDialog) this.dialog).dismiss();
                return;
            }
            CardMenuDialog.getListener((CardMenuDialog) this.dialog).onVoice();
            ((CardMenuDialog) this.dialog).dismiss();
            return;
        }
        ((CardMenuDialog) this.dialog).dismiss();
    }
}
