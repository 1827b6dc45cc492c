/*
 * Copies the text of the selected tree node to the system clipboard on a long press and reports it
 * with a snackbar. Nothing is copied unless the selected node's view is in the selected state.
 */
package com.prilavio.micromind

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.TreeMainBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

internal class CopyNodeLongClickListener(
    private val binding: TreeMainBinding,
    private val fragment: ThinkMapEditFragment
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val treeView: TreeView = binding.treeView
        // The !! throws if the tree view has no view for the current selection.
        val nodeView: View = treeView.findNodeView(
            treeView.selectedNode
        )!!
        if (nodeView.isSelected()) {
            val node: NodeModel<String> = treeView.selectedNode!!
            val text: String = node.value!!
            val clipboard: ClipboardManager = treeView.getContext().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // Plain-text clip with the label "MicroMindClip"; the label describes the clip and is
            // not part of the pasted text.
            val clip: ClipData = ClipData.newPlainText("MicroMindClip", text)
            clipboard.setPrimaryClip(clip)
            // The same message goes to styleSnackbar when the watermark colour scheme is 3 and to
            // configureSnackbarText otherwise.
            if (getWatermarkColorScheme() == 3) {
                styleSnackbar(
                    Snackbar.make(
                        fragment.binding.rootLayout,
                        R.string.ln_copy_node,
                        BaseTransientBottomBar.LENGTH_SHORT
                    )
                )
            } else {
                configureSnackbarText(
                    Snackbar.make(
                        fragment.binding.rootLayout,
                        R.string.ln_copy_node,
                        BaseTransientBottomBar.LENGTH_SHORT
                    )
                )
            }
        }
        // Always reports the long press as handled, whether or not anything was copied.
        return true
    }
}
