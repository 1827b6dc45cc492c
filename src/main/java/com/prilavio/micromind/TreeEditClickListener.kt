package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.viewmodel.TreeMainBinding

/**
 * this handles the button that adds a sibling node next to the
 * selected node and opens the text editor for it
 */
internal class TreeEditClickListener(
        val binding: TreeMainBinding,
        val fragment: ThinkMapEditFragment
) : View.OnClickListener {
    /**
     * Resetting the field without the watcher keeps the default text from being written into the
     * node.
     */
    override fun onClick(v: View) {
        if (binding.searchInput.visibility == View.VISIBLE) {
            binding.searchInput
                .removeTextChangedListener(fragment.textWatcher)
            binding.searchInput.setText(R.string.default_node_text)
        }
        val treeView = binding.treeView
        // Throws when nothing is selected or the selected node has no view.
        val nodeView = treeView.findNodeView(treeView.selectedNode)!!
        if (nodeView.isSelected) {
            // The sibling is added only after the async copy is delivered and saved.
            treeView.copyRootNode(
                TreeEditSelectCallback(treeView, this)
            )
        }
    }
}
