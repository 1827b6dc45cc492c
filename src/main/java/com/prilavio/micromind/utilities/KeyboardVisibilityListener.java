/*
 * Watches a view's layout passes and tells registered callbacks when the soft keyboard appears or
 * goes away. The constructor registers the instance with the view's tree observer, so
 * onGlobalLayout runs after each layout. addListener appends callbacks, and they are called in the
 * order they were added. keyboardShown remembers the last state that was reported, so each
 * transition fires only once.
 */
package com.prilavio.micromind.utilities;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;


import java.util.LinkedList;

/**
 * @desc 键盘显示关闭监听
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View parentView;
    private boolean keyboardShown;
    private final LinkedList<OnKeyboardChangeListener> listeners;


    public final void addListener(KeyboardVisibilityListener.OnKeyboardChangeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.parentView.getWindowVisibleDisplayFrame(rect);
        // Root height minus the visible frame's height: a root of 2000 with a visible frame from 0
        // to 1200 gives 800, which is over 100, so listeners receive 800.
        int heightDiff = this.parentView.getRootView().getHeight() - (rect.bottom - rect.top);
        if (!this.keyboardShown && heightDiff > 100) {
            this.keyboardShown = true;
            for (OnKeyboardChangeListener o : this.listeners) {
                o.onKeyboardHeight(heightDiff);
            }
        } else {
            // A difference of exactly 100 matches neither branch, so the state is left unchanged.
            if (this.keyboardShown && heightDiff < 100) {
                this.keyboardShown = false;
                for (OnKeyboardChangeListener o : this.listeners) {
                    o.onKeyboardHidden();
                }
            }
        }
    }


    public KeyboardVisibilityListener(View parentView, boolean keyboardShown, int mask) {
        // mask 的第 2 位表示 keyboardShown 使用默认值 false
        boolean shown = keyboardShown;
        if ((mask & 2) != 0) {
            shown = false;
        }
        this.parentView = parentView;
        this.keyboardShown = shown;
        this.listeners = new LinkedList<>();
        this.parentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardHidden();

        void onKeyboardHeight(int visibleDecorHeight);
    }
}
