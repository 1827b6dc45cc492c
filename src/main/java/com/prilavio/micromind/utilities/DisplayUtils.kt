package com.prilavio.micromind.utilities

import android.app.Activity
import android.graphics.Point

/**
 * Navigation bar facts of the activity's display.
 */
object DisplayUtils {

    /** True when the system navigation bar takes part of the display's height. */
    fun hasNavigationBar(activity: Activity): Boolean {
        // getRealSize includes system decorations and getSize leaves them out, so a gap between
        // the two heights means a bar.
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        // Only heights are compared, so a bar that takes width instead, as at the side in
        // landscape, reports false.
        return real.y > usable.y
    }

    fun navigationBarHeight(activity: Activity): Int {
        // getIdentifier gives 0 when the dimen does not exist, so the result is 0 rather than a
        // lookup failure.
        val id = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // This is the system dimen whether or not a bar is actually shown; pair it with
        // hasNavigationBar.
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
