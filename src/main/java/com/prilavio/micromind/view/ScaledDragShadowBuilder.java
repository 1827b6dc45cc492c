/*
 * Builds a drag shadow that draws the source view at a fixed scale, with the touch point at its
 * center. Android asks for the metrics before it draws. onProvideShadowMetrics stores the size
 * that onDrawShadow reads, so drawing before that call would find shadowSize null.
 */
package com.prilavio.micromind.view;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public class ScaledDragShadowBuilder extends View.DragShadowBuilder {
    // 缩放比例
    private float scale;

    // 阴影的显示尺寸
    private Point shadowSize;

    public ScaledDragShadowBuilder(View view, float scaleFactor) {
        super(view);
        scale = scaleFactor;
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        // 按指定的比例缩放并绘制View
        canvas.scale(
                shadowSize.x / (float)getView().getWidth(),
                shadowSize.y / (float)getView().getHeight()
        );
        getView().draw(canvas);
    }

    @Override
    public void onProvideShadowMetrics(Point shadowPoint, Point touchPoint) {
        // Example: a 201 by 100 view at scale 0.5 gives a 100 by 50 shadow, because the cast
        // truncates, and the touch point lands at 50,25.
        int width = (int)(getView().getWidth() * scale);
        int height = (int)(getView().getHeight() * scale);

        // 设置阴影的缩放尺寸
        shadowPoint.set(width, height);

        shadowSize = shadowPoint;
        // 指定拖拽的触点在阴影位图中的坐标
        touchPoint.set(width / 2, height / 2);
    }
}
