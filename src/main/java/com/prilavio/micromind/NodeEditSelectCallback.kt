package com.prilavio.micromind

import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.view.TreeView

// once the tree is backed up, looks up the node to edit
internal class NodeEditSelectCallback(
        val treeView: TreeView,
        val click: NodeEditClickListener)
    : TreeView.OnTreeCopiedListener {
    /**
     * Saves the backup before the async node lookup, which may find nothing and drop it again.
     */
    override fun onTreeCopied(result: TreeModel<String>) {
        //save root tree before update
        (click.fragment.activity as MainActivity)
                .backUpService!!.pushHistory(result)
        val editText = click.binding.searchInput
        //show text editor
        click.binding.treeView.copyNode(
            NodeSelectCallback(editText, this)
        )
    }
}
