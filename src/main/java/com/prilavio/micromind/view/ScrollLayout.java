/*
 * ScrollView whose intercept step always declines, so every touch stream is offered to the
 * children first.
 */
package com.prilavio.micromind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollLayout extends ScrollView {
    public ScrollLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle, int defStyleAttr, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defStyleAttr & 2) != 0 ? null : attrs, (defStyleAttr & 4) != 0 ? 0 : defStyle);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because it never intercepts, the scroll view does not take over a drag or multi-finger
     * stream that a child is already receiving.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
