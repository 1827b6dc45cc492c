package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.GuideBuilder;

/**
 * Closing the edit-button guide goes on to the style-button guide; showing it does nothing.
 */
public final class DismissListener implements GuideBuilder.OnVisibilityChangedListener {
    final ThinkMapEditFragment fragment;

    DismissListener(ThinkMapEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.showMenuPopup();
    }

    @Override
    public void onShown() {
    }
}
