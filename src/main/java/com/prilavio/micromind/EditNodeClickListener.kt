/*
 * Handles the button that removes the selected node and then moves editing to its parent. For a
 * node with a parent, it removes the node at once when closeDeleteRemind is set. Otherwise it
 * first shows a confirmation dialog whose confirm button is a ConfirmEditClickListener sharing a
 * RemindState with the dialog's checkbox. Both paths push a tree copy to the backup history before
 * removal and rebind the search input's text watcher to the parent. The root node has no parent
 * and is not removed; a snackbar message is produced instead.
 */
package com.prilavio.micromind

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.prilavio.micromind.model.NodeModel
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.RemindState
import com.prilavio.micromind.viewmodel.TreeMainBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * binding and fragment are not private so ConfirmEditClickListener can reach the same views and
 * fragment state.
 */
internal class EditNodeClickListener(
    val binding: TreeMainBinding,
    val fragment: ThinkMapEditFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val node: NodeModel<String> = binding.treeView.selectedNode!!
        val parent: NodeModel<String>? = node.parent
        if (parent != null) {
            // Once the user has turned the reminder off the removal goes ahead without asking;
            // otherwise the user confirms in a dialog first.
            if (fragment.preferences2.closeDeleteRemind) {
                binding.treeView.copyRootNode(object : TreeView.OnTreeCopiedListener {
                    override fun onTreeCopied(snapshot: TreeModel<String>) {
                        val activity: MainActivity =
                            fragment.activity as MainActivity
                        activity.backUpService!!.pushHistory(snapshot)
                        val treeView: TreeView = binding.treeView
                        val selectedNode: NodeModel<String> = treeView.selectedNode!!
                        treeView.removeNode(selectedNode)
                        val searchInput: EditText = binding.searchInput
                        // The old watcher is removed first so that the text change below does not
                        // reach the removed node through it.
                        searchInput.removeTextChangedListener(fragment.textWatcher)
                        fragment.textWatcher = fragment.NodeTextWatcher(binding.treeView, parent)
                        searchInput.addTextChangedListener(fragment.textWatcher)
                        searchInput.setText(parent.value)
                        searchInput.setSelection(parent.value!!.length)
                    }
                })
            } else {
                val promptView: View =
                    LayoutInflater.from(fragment.context).inflate(R.layout.editor_confirm, null)
                val noRemind: CheckBox = promptView.findViewById(R.id.no_remind)
                // The state starts unticked and is updated by the checkbox listener;
                // ConfirmEditClickListener reads it only when the user confirms.
                val state = RemindState()
                state.noRemind = false
                noRemind.setOnCheckedChangeListener(NoRemindCheckListener(state))
                val node: NodeModel<String> = binding.treeView.selectedNode!!
                var text: String = node.value!!
                // Long titles are shortened for the message: "Groceries list" (14 characters)
                // becomes "Groceries ..." from its first 10 characters, and a title of exactly 10
                // characters also gets the ellipsis because the test is >= 10.
                if (text.length >= 10) {
                    text = text.subSequence(0, 10).toString() + "..."
                }
                // With cancelable off, the dialog can't be dismissed by tapping outside it or
                // pressing back, so the user has to pick one of its two buttons.
                val builder = AlertDialog.Builder(fragment.context!!, R.style.AppTheme_AlertDialog)
                    .setView(promptView)
                    .setTitle(R.string.ln_confirm_edit)
                    .setPositiveButton(
                        R.string.ln_continue,
                        ConfirmEditClickListener(this, state, parent)
                    )
                    .setNegativeButton(R.string.ln_cancel, NoOpClickListener.instance)
                    .setCancelable(false)
                val prompt: String = fragment.getString(R.string.ln_confirm_edit_desc)
                builder.setMessage(String.format(prompt, text))
                    .show()
            }
        } else {
            // Root node: nothing is removed, and a snackbar with the ln_edit_root_node message is
            // styled the same way as in CopyNodeLongClickListener.
            if (getWatermarkColorScheme() == 3) {
                styleSnackbar(
                    Snackbar.make(
                        fragment.binding.rootLayout,
                        R.string.ln_edit_root_node,
                        BaseTransientBottomBar.LENGTH_SHORT
                    )
                )
            } else {
                configureSnackbarText(
                    Snackbar.make(
                        fragment.binding.rootLayout,
                        R.string.ln_edit_root_node,
                        BaseTransientBottomBar.LENGTH_SHORT
                    )
                )
            }
        }
    }
}
