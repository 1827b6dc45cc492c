package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.viewmodel.TreeMainBinding

/**
 * this handles the "edit" button for nodes:
 * tapping the button opens the text editor for the selected node
 */
internal class NodeEditClickListener(
        val binding: TreeMainBinding,
        val fragment: ThinkMapEditFragment
) : View.OnClickListener
{
    // Any edit in progress is closed by detaching its watcher before the default text is written.
    override fun onClick(v: View) {
        if (binding.searchInput.visibility == View.VISIBLE) {
            binding.searchInput
                .removeTextChangedListener(fragment.textWatcher)
            binding.searchInput.setText(R.string.default_node_text)
        }
        val treeView = binding.treeView
        // Null if no node is selected or that node has no view.
        val nodeView = treeView.findNodeView(treeView.selectedNode)
        if (nodeView?.isSelected == true) {
            // The backup and then the lookup run only for a selected view.
            treeView.copyRootNode(
                NodeEditSelectCallback(treeView, this)
            )
        }
    }
}
