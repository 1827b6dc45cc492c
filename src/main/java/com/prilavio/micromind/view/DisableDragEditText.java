/*
 * An EditText that answers every drag event with false. Returning false to the drag-start event
 * means Android sends this view no further events for that drag, so nothing can be dropped into
 * it. The four constructors only forward their arguments to EditText, which keeps both XML
 * inflation and code creation working.
 */
package com.prilavio.micromind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.widget.EditText;

/**
 * 禁用拖动事件的EditText。
 */
@SuppressLint("AppCompatCustomView")
public class DisableDragEditText extends EditText {
    public DisableDragEditText(Context context) {
        super(context);
    }

    public DisableDragEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableDragEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisableDragEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        // 不响应拖动事件。
        return false;
    }
}
