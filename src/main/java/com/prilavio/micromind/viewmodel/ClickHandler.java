/*
 * Adapts a stored target and list position to an Android click listener, and forwards each click
 * with that position and the clicked view to the target.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    final ClickTarget target;
    final int position;

    public ClickHandler(ClickTarget target, int position) {
        this.target = target;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        ((PositionClickListener) target).onClick(position, v);
    }

    public interface ClickTarget {}
}
