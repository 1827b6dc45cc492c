package com.prilavio.micromind.viewmodel;

/**
 * Answer of a confirm dialog.
 */
public interface ConfirmCallback {
    void onConfirm();

    /**
     * Neither answer passes data back; implementers keep any state they need.
     */
    void cancel();
}
