/*
 * Finishes the node-edit flow once the node lookup comes back. A found node is selected and bound
 * to the text editor. A null result drops the history entry that NodeEditSelectCallback pushed
 * just before, and shows a warning instead. The shared editor field and the fragment's textWatcher
 * are swapped in a fixed order, so clearing the field reaches neither watcher.
 */
package com.prilavio.micromind

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.view.DisableDragEditText
import com.prilavio.micromind.view.TreeView
import com.google.android.material.snackbar.Snackbar

internal class NodeSelectCallback(
        val editText: DisableDragEditText,
        val selectCallback: NodeEditSelectCallback)
    : TreeView.CopyTarget {
    /**
     * The lookup passes null when no node is found; the tree selection is updated with the result
     * in both cases.
     */
    override fun onNodeSelected(selectedNode: NodeModel<String>?) {
        selectCallback.treeView.selectNode(selectedNode)
        if (selectedNode != null) {
            editText.visibility = View.VISIBLE
            val imm = selectCallback.click.fragment.activity!!
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
            // Detaching the previous watcher before clearing keeps the empty text from reaching
            // the node that watcher was built with.
            editText.removeTextChangedListener(selectCallback.click.fragment.textWatcher)
            editText.setText("")
            selectCallback.click.fragment.textWatcher =
                    selectCallback.click.fragment.NodeTextWatcher(
                            selectCallback.click.binding.treeView, selectCallback.treeView.selectedNode!!)
            // Attached only after the field is cleared, so the new watcher starts from empty text
            // without seeing that change.
            editText.addTextChangedListener(selectCallback.click.fragment.textWatcher)
        } else {
            //drop the backup made before the edit
            try {
                (selectCallback.click.fragment.activity as MainActivity)
                        .backUpService!!.popHistory()
            } catch (e: NoSuchElementException) {
                //no backup to drop
            }
            //warn that no node is selected
            if (getWatermarkColorScheme() == 3) {
                styleSnackbar(
                    Snackbar.make(selectCallback.click.fragment.binding.rootLayout,
                        R.string.edit_node_button_warning_msg, Snackbar.LENGTH_SHORT))
            } else {
                configureSnackbarText(
                    Snackbar.make(selectCallback.click.fragment.binding.rootLayout,
                        R.string.edit_node_button_warning_msg, Snackbar.LENGTH_SHORT))
            }
            // searchInput is the same view as editText, passed down from NodeEditSelectCallback;
            // the keyboard is hidden only while that field is shown.
            if (selectCallback.click.binding.searchInput.visibility == View.VISIBLE)
                selectCallback.click.fragment.hideKeyboard()
        }
    }
}
