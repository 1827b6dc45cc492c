package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.viewmodel.TreeMainBinding

/**
 * this handles the button that adds a child node to the selected
 * node and opens the text editor for it
 */
internal class TextClearClickListener( val binding: TreeMainBinding,  val fragment: ThinkMapEditFragment) : View.OnClickListener {
    /**
     * Detaching the watcher before resetting the text keeps the reset out of the node being
     * edited.
     */
    override fun onClick(v: View?) {
        if (binding.searchInput.visibility == View.VISIBLE) {
            binding.searchInput
                    .removeTextChangedListener(fragment.textWatcher)
            binding.searchInput.setText(R.string.default_node_text)
        }
        val treeView = binding.treeView
        // Throws when nothing is selected or the selected node has no view.
        val nodeView = treeView.findNodeView(treeView.selectedNode)!!
        if (nodeView.isSelected) {
            treeView.copyRootNode(
                TextEditSelectCallback(treeView, this)
            )
        }
    }
}
