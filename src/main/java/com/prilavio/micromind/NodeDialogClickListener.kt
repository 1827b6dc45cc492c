package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.view.StylePickerDialog
import com.prilavio.micromind.view.TreeNodeView
import com.prilavio.micromind.viewmodel.TreeMainBinding
import com.google.android.material.snackbar.Snackbar

/**
 * this handles the logic for the "edit" button for nodes:
 * tapping the button allows the editor to choose the level for
 * the currently selected node
 */
internal class NodeDialogClickListener(
        val binding: TreeMainBinding,
        val fragment: ThinkMapEditFragment) : View.OnClickListener
{
    // Only a non-root node opens the level picker; anything else shows a warning and leaves the
    // undo history as it is.
    override fun onClick(v: View) {
        val treeView = binding.treeView
        //only a node with a parent (not the root) can be changed here
        if (treeView.selectedNode?.parent != null) {
            // A selected node with a parent must have a view, otherwise this throws.
            val nodeView = treeView.findNodeView(treeView.selectedNode) !!
            // An unselected view does nothing, and no backup is touched.
            if (nodeView.isSelected) {
                fragment.hideKeyboard()
                val dialog = StylePickerDialog(treeView.context,
                        nodeView as TreeNodeView,
                    NodeInsertCallback(treeView, this)
                )
                dialog.show()
            }
        } else {
            //warn that no suitable node is selected
            if (getWatermarkColorScheme() == 3) {
                // Scheme 3 takes the styled snackbar and every other scheme takes the plain text
                // one, with the same message either way.
                styleSnackbar(
                    Snackbar.make(fragment.binding.rootLayout,
                        R.string.insert_node_button_warning_msg, Snackbar.LENGTH_SHORT))
            } else {
                configureSnackbarText(
                    Snackbar.make(fragment.binding.rootLayout,
                        R.string.insert_node_button_warning_msg, Snackbar.LENGTH_SHORT))
            }
        }
    }
}
