package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.PopupStateListener;

/**
 * Shows the menu popup again whenever the watched popup is dismissed; showing it does nothing.
 */
public final class DismissListener implements PopupStateListener.Callback {
    final ThinkMapEditFragment fragment;

    DismissListener(ThinkMapEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        ThinkMapEditFragment.showMenuPopupFor(this.fragment);
    }

    @Override
    public void onShown() {
    }
}
