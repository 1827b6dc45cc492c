/*
 * Builds and shows an overlay that darkens the whole window except a rounded rectangle around one
 * target view, with component views placed around that hole. The setters collect the target,
 * alpha, corner, padding, listener and components. createGuide returns an inner Guide that reads
 * these values only when show runs, so changes made after createGuide still apply. show adds the
 * overlay to the activity's decor view, and a tap anywhere on it removes it.
 */
package com.prilavio.micromind.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.prilavio.micromind.R

/**
 * A one-step guide: dims the screen except a rounded highlight around the target view, shows the
 * components' views and closes on a tap.
 */
class GuideBuilder {
    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    /**
     * A view placed beside the highlight: getGravity is the side (1 left, 2 top, 3 right, 4 bottom,
     * 5 over it), getAnimationStyle the alignment along it (16 start, 32 end, 48 centre), then shifted
     * by the offsets in px.
     */
    interface Component {
        fun getXOffset(): Int = 0
        fun getYOffset(): Int = 0
        /**
         * With the defaults, a component sits above the highlight (gravity 2) and is aligned to
         * its end (style 32).
         */
        fun getGravity(): Int = 2
        fun getAnimationStyle(): Int = 32
        fun createContentView(inflater: LayoutInflater): View
    }

    private var targetView: View? = null
    /**
     * Alpha of the black mask, from 0 to 255. The default of 150 leaves the screen partly visible.
     */
    private var alpha = 150
    private var corner = 0
    private var padding = 0
    private var listener: OnVisibilityChangedListener? = null
    private val components = ArrayList<Component>()

    fun setTargetView(view: View) { targetView = view }
    fun setAlpha(alpha: Int) { this.alpha = alpha }
    fun setHighTargetCorner(corner: Int) { this.corner = corner }
    fun setHighTargetPadding(padding: Int) { this.padding = padding }
    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) { this.listener = listener }
    fun addComponent(component: Component) { components.add(component) }
    fun createGuide(): Guide = Guide()

    inner class Guide {
        fun show(activity: Activity?) {
            // Both the activity and the target view must be set before show, or the !! throws
            // NullPointerException.
            val root = activity!!.window.decorView as ViewGroup
            val location = IntArray(2)
            targetView!!.getLocationInWindow(location)
            // Padding grows the hole on every side: a 100x40 view at (20, 300) with padding 10
            // gives a hole from (10, 290) to (130, 350).
            val highlight = RectF((location[0] - padding).toFloat(), (location[1] - padding).toFloat(),
                (location[0] + targetView!!.width + padding).toFloat(), (location[1] + targetView!!.height + padding).toFloat())
            val mask = object : FrameLayout(activity) {
                private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(alpha, 0, 0, 0) }
                override fun dispatchDraw(canvas: Canvas) {
                    val path = Path()
                    // With even-odd filling, the rounded rectangle is covered twice by the path
                    // and so is left unpainted, which makes the hole.
                    path.fillType = Path.FillType.EVEN_ODD
                    path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                    path.addRoundRect(highlight, corner.toFloat(), corner.toFloat(), Path.Direction.CW)
                    canvas.drawPath(path, paint)
                    // Children are drawn after the mask, so the component views are not dimmed.
                    super.dispatchDraw(canvas)
                }
            }
            mask.setWillNotDraw(false)
            for (component in components) {
                val view = component.createContentView(LayoutInflater.from(activity))
                // measure(0, 0) passes UNSPECIFIED specs, so the view takes its natural size,
                // which the margins below rely on.
                view.measure(0, 0)
                val params = FrameLayout.LayoutParams(-2, -2)
                // Gravities 1 and 3 place the view outside the hole on the left or right; any
                // other gravity aligns it with align. For example, gravity 2 with style 32, a hole
                // from 10 to 130 and a 60 px wide view gives a left margin of 70.
                params.leftMargin = component.getXOffset() + when (component.getGravity()) {
                    1 -> highlight.left.toInt() - view.measuredWidth
                    3 -> highlight.right.toInt()
                    else -> align(component.getAnimationStyle(), highlight.left, highlight.right, view.measuredWidth)
                }
                // Gravity 2 puts the view's bottom on the hole's top: a top of 290 and a height of
                // 30 give a top margin of 260. Gravity 5 aligns on both axes.
                params.topMargin = component.getYOffset() + when (component.getGravity()) {
                    2 -> highlight.top.toInt() - view.measuredHeight
                    4 -> highlight.bottom.toInt()
                    else -> align(component.getAnimationStyle(), highlight.top, highlight.bottom, view.measuredHeight)
                }
                mask.addView(view, params)
            }
            // Setting a click listener makes the mask clickable, so touches do not reach the
            // screen beneath it until a tap closes it.
            mask.setOnClickListener {
                root.removeView(mask)
                listener?.onDismiss()
            }
            root.addView(mask, ViewGroup.LayoutParams(-1, -1))
            // onShown runs as soon as the mask is added, before the mask has been laid out or
            // drawn.
            listener?.onShown()
        }

        // Any fit other than 16 or 32 centres the view: start 10, end 130 and size 60 give (140 -
        // 60) / 2 = 40.
        private fun align(fit: Int, start: Float, end: Float, size: Int): Int = when (fit) {
            16 -> start.toInt()
            32 -> end.toInt() - size
            else -> ((start + end).toInt() - size) / 2
        }
    }
}

/** The guide text shown over the style button. */
class MenuGuideComponent : GuideBuilder.Component {
    override fun createContentView(inflater: LayoutInflater): View = guideText(inflater.context, R.string.guide_style)
}

/** The guide text shown over the lock hint. */
class TooltipGuideComponent : GuideBuilder.Component {
    override fun createContentView(inflater: LayoutInflater): View = guideText(inflater.context, R.string.guide_lock)
}

/**
 * Builds a white TextView with no background, so the text stands out against the dark mask.
 */
private fun guideText(context: Context, text: Int): View {
    val view = TextView(context)
    view.setText(text)
    view.setTextColor(Color.WHITE)
    return view
}
