package com.prilavio.micromind.viewmodel;

import android.view.View;

/**
 * Binding adapter that shows a view or takes it out of the layout.
 */
public final class VisibilityBinding {

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
