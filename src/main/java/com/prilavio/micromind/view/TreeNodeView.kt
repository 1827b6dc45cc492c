/*
 * Draws one tree node as a wrapping text label whose background and text style follow the node's
 * level. Setting node copies its flag into the selected state and its value into the text, then
 * styles the view by level. Touch events first update a press count shared through
 * TreeLayouter.getFlags(). While more than one press is held, events are consumed without
 * handling. Otherwise each event goes to the NodeGestureListener detector, then to the parent
 * TreeView's gestureHandler, then to normal TextView handling.
 */
package com.prilavio.micromind.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView
import com.prilavio.micromind.model.NodeModel

class TreeNodeView(context: Context) : TextView(context,
    null, 0) {
    var node // 与当前View绑定的数据对象
            : NodeModel<String>? = null
        set(value) {
            field = value
            // Because of the !!, the node must never be set to null.
            isSelected = field!!.flag  // 标记被选中
            text = field?.value
            var drawable: Drawable? = null
            // Levels 0 to 5 each pick a background and paint style. Any other level returns early,
            // after text and selection were already updated, and keeps the previous background and
            // style. Only level 4 sets a text color, and the other branches leave whatever color
            // was last set.
            when (field?.level) {
                0 -> {
                    drawable = context.resources.getDrawable(2131165297)
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    getPaint().isFakeBoldText = true
                }
                1 -> {
                    drawable = context.resources.getDrawable(2131165294)
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    getPaint().isFakeBoldText = true
                }
                2 -> {
                    drawable = context.resources.getDrawable(2131165293)
                    // Assigning paint.flags replaces every flag, so here strike-through alone is
                    // set and anti-aliasing is dropped.
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    getPaint().isFakeBoldText = false
                }
                3 -> {
                    drawable = context.resources.getDrawable(2131165293)
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    getPaint().isFakeBoldText = false
                }
                4 -> {
                    drawable = context.resources.getDrawable(2131165295)
                    setTextColor(context.resources.getColor(2131034308))
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    getPaint().isFakeBoldText = true
                }
                5 -> {
                    drawable = context.resources.getDrawable(2131165296)
                    paint.flags = Paint.ANTI_ALIAS_FLAG
                    getPaint().isFakeBoldText = false
                }
                else -> return
            }
            setBackgroundDrawable(drawable)
        }

    /**
     * The listener is bound to this view but reads parent only when an event arrives, so the view
     * can be built before it is added to a TreeView.
     */
    private val gestureDetector // 手势识别
            : GestureDetector = GestureDetector(getContext(), NodeGestureListener(this))

    // 触摸事件处理函数，处理手势点击和拖拽
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The !! requires a non-null event. Each DOWN pushes onto the shared list and each UP or
        // CANCEL pops its last entry, so the size counts presses not yet released.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> TreeLayouter.getFlags().add(true)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> TreeLayouter.getFlags().removeAt(
                TreeLayouter.getFlags().size - 1
            )
        }
        // The count is checked after the update. For example, a first DOWN makes the size 1 and is
        // handled. A second DOWN before release makes it 2 and is consumed with true. That press's
        // UP brings the size back to 1 and is handled.
        return if (TreeLayouter.getFlags().size > 1) { // 只接收离按下位置最近的View
            true
        } else {
            // The detector's result is ignored, and the method returns what TextView's own
            // handling returns.
            gestureDetector.onTouchEvent(event)
            (parent as TreeView).gestureHandler.onTouch(event)
            super.onTouchEvent(event)
        }
    }

    init {
        textSize = 16f
        setTextColor(Color.BLACK)
        setPadding(22, 18, 22, 18)
        isSingleLine = false
        setLineSpacing(0f, 1.2f)
        // Converts 268 dp to pixels for this display, for example 804 px at density 3.
        maxWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 268f, context.resources.displayMetrics
        ).toInt() // 设置最大宽度，超出部分折行
        // Uses the same background and paint style as level 3 in the node setter.
        paint.flags = Paint.ANTI_ALIAS_FLAG
        getPaint().isFakeBoldText = false
        setBackgroundDrawable(context.resources.getDrawable(2131165293))
    }
}
