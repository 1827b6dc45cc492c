/*
 * Passes each touch event to the scale detector, the fragment's gesture detector and the tree's
 * drag handler, in that order.
 */
package com.prilavio.micromind

import android.view.MotionEvent
import android.view.View
import com.prilavio.micromind.utilities.DragTouchListener
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class NodeTouchListener(
    private val binding: TreeMainBinding,
    private val fragment: ThinkMapEditFragment
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        binding.scaleContainer.scaleDetector.onTouchEvent(event!!)
        fragment.gestureDetector!!.onTouchEvent(event)
        val gestureHandler: DragTouchListener = binding.treeView.gestureHandler
        gestureHandler.onTouch(event)
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true
    }
}
