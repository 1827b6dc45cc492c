/*
 * Pinch-zoom container that passes multi-finger touches to a ScaleGestureDetector and, while a
 * pinch runs, scales its first child on both axes and reports each new scale to a listener. The
 * layout and its inner ScaleListener share the scale field. onScaleBegin takes a snapshot of it,
 * and onScale multiplies that snapshot by the detector's factor, clamps the result and writes it
 * back. The first child is captured on the first size change. A listener must be set before any
 * pinch, because onScale throws when none is set.
 */
package com.prilavio.micromind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleRelativeLayout extends RelativeLayout {
    private ScaleListener gestureListener;

    private OnScaleChangeListener listener;

    private ScaleGestureDetector scaleDetector;

    /**
     * Current zoom factor, starting at 1.0. onScale keeps it within its clamp range, but setScale
     * stores any value as given.
     */
    private float scale;

    /**
     * The child that gets scaled. onSizeChanged assigns it once and does not replace it
     * afterwards.
     */
    private View scaledView;

    public ScaleRelativeLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scale = 1.0f;
        this.gestureListener = new ScaleListener();
        this.scaleDetector = new ScaleGestureDetector(getContext(), this.gestureListener);
    }

    /**
     * Bit 2 of mask turns attributeSet into null and bit 4 turns defStyleAttr into 0, so the one-
     * and two-argument constructors (masks 6 and 4) reach the three-argument one with those
     * defaults.
     */
    public ScaleRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    public final void setListener(OnScaleChangeListener onScaleChangeListener) {
        this.listener = onScaleChangeListener;
    }

    public final ScaleGestureDetector getScaleDetector() {
        return this.scaleDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Single-finger events are left to the children, so taps and drags inside still work. Only
        // events with two or more pointers reach the detector, and the layout intercepts once the
        // detector reports a gesture in progress.
        if (motionEvent.getPointerCount() <= 1)
            return false;
        this.scaleDetector.onTouchEvent(motionEvent);
        return this.scaleDetector.isInProgress();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Needs at least one child, because iterator().next() throws on an empty layout.
        if (this.scaledView == null)
            this.scaledView = (View)ViewGroupKt.getChildren(this).iterator().next();
    }

    public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Scale at the moment the current pinch began.
         */
        private float startScale;

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float scaleX;
            if (scaleGestureDetector == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Returning false below keeps the detector accumulating, so getScaleFactor is measured
            // from the gesture's start and multiplying by startScale gives the total. For example,
            // start 1.5 with factor 1.6 gives 2.4, which the next branch clamps to 2.0.
            setScale(this.startScale * scaleGestureDetector.getScaleFactor());
            // The scale is kept between 0.2 and 2.0
            if (getScale() >= 2.0F) {
                setScale(2.0F);
                scaleX = 2.0F;
                if (listener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                listener.onScaleChanged(scaleX);
                ViewCompat.setScaleX(scaledView, scaleX);
            } else if (getScale() <= 0.2F) {
                setScale(0.2F);
                scaleX = 0.2F;
                if (listener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                listener.onScaleChanged(scaleX);
                ViewCompat.setScaleX(scaledView, scaleX);
            } else {
                if (listener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                listener.onScaleChanged(getScale());
                ViewCompat.setScaleX(scaledView, getScale());
                scaleX = getScale();
            }
            // scaleX holds the clamped or plain value from whichever branch ran, so Y always
            // matches X.
            ViewCompat.setScaleY(scaledView, scaleX);
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Returning true lets the gesture continue, and the snapshot is what onScale
            // multiplies.
            this.startScale = getScale();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {}
    }

    public interface OnScaleChangeListener {
        void onScaleChanged(float scale);
    }
}
