/*
 * Starts a platform drag of a node view only when the tree view calls back its drag-start hook,
 * with a shadow sized by the container's current zoom.
 */
package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.view.ScaledDragShadowBuilder
import com.prilavio.micromind.view.TreeEventListener
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.TreeMainBinding

class NodeDragListener(private val binding: TreeMainBinding) : TreeEventListener {
    override fun startNodeDrag(view: View) {
        binding.treeView.instanceDragNode(object : TreeView.DragStartListener {
            override fun onDragStart() {
                val scaledDragShadowBuilder = ScaledDragShadowBuilder(view, binding.scaleContainer.scale)
                // The node view goes in as local state, so it can be read back from each drag
                // event.
                view.startDrag(null, scaledDragShadowBuilder, view, 0)
                view.performHapticFeedback(0, 2)
            }
        })
    }
}
