/*
 * Handles the confirm button of the dialog that EditNodeClickListener shows before removing the
 * selected node. It copies the tree and pushes the copy to the backup history. It then removes the
 * selected node and saves the dialog's checkbox choice. Finally it points the search input's text
 * watcher at the node it was given, which the caller passes as the removed node's parent.
 */
package com.prilavio.micromind

import android.content.DialogInterface
import android.widget.EditText
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.RemindState

internal class ConfirmEditClickListener(
    private val editListener: EditNodeClickListener, private val state: RemindState,
    private val node: NodeModel<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The removal happens inside the callback, after the copy has been handed over and pushed
        // to history.
        editListener.binding.treeView.copyRootNode(object : TreeView.OnTreeCopiedListener {
            override fun onTreeCopied(snapshot: TreeModel<String>) {
                val activity: MainActivity = editListener.fragment.activity as MainActivity
                activity.backUpService!!.pushHistory(snapshot)
                val treeView: TreeView = editListener.binding.treeView
                val selectedNode: NodeModel<String> = treeView.selectedNode!!
                treeView.removeNode(selectedNode)
                // Storing the checkbox state here means later removals skip the dialog once it has
                // been ticked.
                editListener.fragment.preferences2.closeDeleteRemind = state.noRemind
                val searchInput: EditText = editListener.binding.searchInput
                searchInput.removeTextChangedListener(editListener.fragment.textWatcher)
                editListener.fragment.textWatcher =
                    editListener.fragment.NodeTextWatcher(
                        editListener.binding.treeView,
                        node
                    )
                searchInput.addTextChangedListener(editListener.fragment.textWatcher)
                searchInput.setText(node.value)
                searchInput.setSelection(node.value!!.length)
            }
        })
    }
}
