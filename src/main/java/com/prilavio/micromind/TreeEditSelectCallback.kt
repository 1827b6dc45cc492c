/*
 * Completes the add-sibling flow once the tree copy that TreeEditClickListener asked for arrives.
 * The copy is pushed to the activity's backup history, then a sibling named by
 * R.string.text_node_name is added and selected. When a node comes back, the editor field and the
 * fragment's shared textWatcher are rebound to it. When addSiblingNode returns null, the backup
 * just pushed is popped again and a warning snackbar is shown instead.
 */
package com.prilavio.micromind

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.view.TreeView
import com.google.android.material.snackbar.Snackbar

// adds a sibling node once the tree is backed up and starts editing its text
internal class TreeEditSelectCallback(
    private val treeView: TreeView,
    private val click: TreeEditClickListener
) : TreeView.OnTreeCopiedListener {
    /**
     * pushHistory runs before the insert is tried, so the failure branch below has exactly this
     * entry to pop.
     */
    override fun onTreeCopied(result: TreeModel<String>) {
        //save root tree before update
        (click.fragment.activity as MainActivity)
                .backUpService!!.pushHistory(result)
        val binding = click.binding
        val editText = binding.searchInput
        //show text editor
        val textLabel = binding.treeView.addSiblingNode(
                click.fragment.getString(R.string.text_node_name))
        // Selection follows the result even when it is null, before either branch runs.
        treeView.selectNode(textLabel)
        if (textLabel != null) {
            editText.visibility = View.VISIBLE
            val imm = click.fragment.activity!!
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
            // The old watcher is removed before the field is cleared and the new one added after,
            // so the clearing reaches neither watcher.
            editText.removeTextChangedListener(click.fragment.textWatcher)
            editText.setText("")
            click.fragment.textWatcher =
                    click.fragment.NodeTextWatcher(
                            click.binding.treeView, treeView.selectedNode!!)
            // From here on, each text change in the field goes to the watcher built for the new
            // sibling.
            editText.addTextChangedListener(click.fragment.textWatcher)
        } else {
            //drop the backup made before the edit
            try {
                (click.fragment.activity as MainActivity)
                        .backUpService!!.popHistory()
            } catch (e: NoSuchElementException) {
                //no backup to drop
            }
            //warn that no node could be added
            if (getWatermarkColorScheme() == 3) {
                styleSnackbar(
                    Snackbar.make(click.fragment.binding.rootLayout,
                        R.string.edit_node_button_warning_msg, Snackbar.LENGTH_SHORT))
            } else {
                configureSnackbarText(
                    Snackbar.make(click.fragment.binding.rootLayout,
                        R.string.edit_node_button_warning_msg, Snackbar.LENGTH_SHORT))
            }
            // searchInput is the editText view above, which this branch never shows; it can only
            // be visible from an earlier edit, and only then is the keyboard hidden.
            if (click.binding.searchInput.visibility == View.VISIBLE)
                click.fragment.hideKeyboard()
        }
    }
}
