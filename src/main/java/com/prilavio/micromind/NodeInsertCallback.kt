package com.prilavio.micromind

import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.view.StylePickerDialog
import com.prilavio.micromind.view.TreeView

// applies the level picked in the style dialog to the selected node
internal class NodeInsertCallback(
        val treeView: TreeView,
        val listener: NodeDialogClickListener)
    : StylePickerDialog.StylePickerCallback {
    /**
     * The index from the dialog is passed straight through as the new level; it is applied only
     * after the copied tree is saved.
     */
    override fun onItemSelected(index: Int) {
        listener.binding.treeView.copyRootNode(object : TreeView.OnTreeCopiedListener {
            override fun onTreeCopied(result: TreeModel<String>) {
                //save root tree before update
                (listener.fragment.activity as MainActivity)
                    .backUpService!!.pushHistory(result)
                // Throws if the selection was cleared while the copy ran; the backup is already
                // saved by then.
                listener.binding.treeView.setNodeLevel(treeView.selectedNode!!, index)
            }
        })
    }
}
