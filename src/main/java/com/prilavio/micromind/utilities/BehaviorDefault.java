/*
 * Acts as a CoordinatorLayout behaviour that hides a FloatingActionButton while content scrolls
 * down and shows it again otherwise. Hiding passes a HideVisibilityListener so the hidden button
 * ends up INVISIBLE.
 */
package com.prilavio.micromind.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 悬浮按钮行为：滚动隐藏
 *
 */
public final class BehaviorDefault extends FloatingActionButton.Behavior {


    /**
     * The (Context, AttributeSet) signature lets the behaviour be declared from layout XML; it
     * keeps no state.
     */
    public BehaviorDefault(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting the vertical axis ensures onNestedScroll receives vertical scroll deltas.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // A positive dyConsumed means downward scrolling. The visibility checks stop repeated hide
        // or show calls while scrolling continues.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new HideVisibilityListener());
        } else if (dyConsumed <= 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }

}
