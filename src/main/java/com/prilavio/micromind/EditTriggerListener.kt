/*
 * Opens the text editor for a node when a node in the tree is clicked. The very first click only
 * shows the edit guide and records that it was shown. Later clicks detach the previous text
 * watcher and, if the selected node's view is selected, show the search input with the soft
 * keyboard. The input is then filled with the node's text and a new NodeTextWatcher is attached
 * for that node.
 */
package com.prilavio.micromind

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.view.TreeViewLayer
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class EditTriggerListener(
    private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment
) : TreeViewLayer {
    @SuppressLint("RestrictedApi")
    override fun onNodeClicked(clickedView: View) {
        if (!fragment.preferences2.hasShowEdtGuide) {
            fragment.preferences2.hasShowEdtGuide = true
            fragment.showEditGuide()
        } else {
            // The old watcher is removed before clearing, so the emptied text is not written into
            // the previously edited node.
            if (fragment.textWatcher != null) {
                binding.searchInput.removeTextChangedListener(fragment.textWatcher)
                binding.searchInput.setText(R.string.empty)
            }
            val treeView: TreeView = binding.treeView
            val view: View = treeView.findNodeView(
                treeView.selectedNode
            )!!
            if (view.isSelected()) {
                val searchInput: EditText = binding.searchInput
                searchInput.visibility = View.VISIBLE
                searchInput.requestFocus()
                val imm: InputMethodManager =
                    (fragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager)
                imm.showSoftInput(searchInput, 0)
                val selectedNode: NodeModel<String> = treeView.selectedNode!!
                searchInput.setText(selectedNode.value)
                val node: NodeModel<String> = treeView.selectedNode!!
                searchInput.setSelection(
                    node.value!!.length
                )
                // The watcher is added only after setText, so filling the field with the current
                // value does not count as an edit.
                fragment.textWatcher =
                    fragment.NodeTextWatcher(
                        binding.treeView,
                        treeView.selectedNode!!
                    )
                searchInput.addTextChangedListener(fragment.textWatcher)
                val selected: NodeModel<String> = treeView.selectedNode!!
                // A node still holding the default title gets its whole text selected, so typing
                // replaces it.
                if (selected.value == fragment.getString(R.string.ln_default_node_title)) {
                    searchInput.selectAll()
                }
            }
        }
    }
}
