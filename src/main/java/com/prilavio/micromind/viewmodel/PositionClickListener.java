package com.prilavio.micromind.viewmodel;

import android.view.View;

/**
 * The target of a ClickHandler: told which list position was clicked.
 */
public interface PositionClickListener {
    /**
     * Called with the clicked row's list position and the view that took the click.
     */
    void onClick(int position, View view);
}
