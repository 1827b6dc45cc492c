/*
 * Turns gestures on one tree node into drag permission and callbacks on the parent TreeView, so
 * the node view's parent must be a TreeView or each callback throws ClassCastException. Pressing,
 * showing a press, scrolling and flinging clear dragEnabled. A long press sets it and starts a
 * node drag. A single tap sets it and reports a node click. TreeNodeView feeds its touch events
 * here through a GestureDetector.
 */
package com.prilavio.micromind.view

import android.view.GestureDetector
import android.view.MotionEvent

class NodeGestureListener(private val view: TreeNodeView) :
    GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean { // 触摸按下
        val treeView = view.parent as TreeView
        treeView.dragEnabled = false
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val treeView = view.parent as TreeView
        treeView.dragEnabled = false
        return true
    }

    override fun onLongPress(e: MotionEvent) { // 长按
        val treeView = view.parent as TreeView
        treeView.dragEnabled = true // 长按使能拖动
        treeView.onNodeDragStart(view)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val treeView = view.parent as TreeView
        treeView.dragEnabled = false
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        val treeView = view.parent as TreeView
        treeView.dragEnabled = false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val treeView = view.parent as TreeView
        treeView.dragEnabled = true
        treeView.onNodeClick(view)
        return true
    }
}
