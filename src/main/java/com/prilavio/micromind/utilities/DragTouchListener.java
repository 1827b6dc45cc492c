/*
 * Drags a view by changing its translation. While exactly one finger is counted, the change in raw
 * screen coordinates since the previous event is added to the view's translation.
 */
package com.prilavio.micromind.utilities;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 拖动监听器  可以拖动控件在屏幕上任意移动
 */
public final class DragTouchListener {
    private final View view;
    private int pointerCount;
    private int downX;
    private int downY;

    public final boolean onTouch(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // The masked action codes are 0 down, 1 up, 2 move, and 5 and 6 for another pointer going
        // down or up.
        switch (event.getAction() & 255) {
            case 0:
                this.pointerCount = 1;
                break;
            case 1:
                this.pointerCount = 0;
                break;
            case 2:
                if (this.pointerCount < 2 && this.pointerCount == 1) {
                    int deltaX = x - this.downX;
                    int deltaY = y - this.downY;
                    // For example, with a last raw x of 100, a current x of 130 and a translation
                    // of 20, the new translation is 50.
                    float newX = ViewCompat.getTranslationX(view) + (float) deltaX;
                    float newY = ViewCompat.getTranslationY(view) + (float) deltaY;
                    ViewCompat.setTranslationX(view, newX);
                    ViewCompat.setTranslationY(view, newY);
                }
                break;
            case 5:
                this.pointerCount += 1;
                break;
            case 6:
                // After an extra finger lifts, moves stay ignored until the next down resets the
                // count to 1.
                this.pointerCount = -2;
                break;
        }

        // The position is stored after every event, so each delta is measured from the event just
        // before it.
        this.downX = x;
        this.downY = y;
        return true;
    }

    public DragTouchListener(Context context, View view) {
        this.view = view;
    }
}
