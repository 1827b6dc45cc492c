/*
 * Undo replaces the tree with the backup service's latest snapshot, or keeps the current tree and
 * shows a snackbar when history is empty. Either way, the root is then selected and the search
 * input is reset. The old node watcher is detached, the input is refilled with the root's text,
 * and a fresh watcher is attached. The fragment holds that watcher so the next undo can detach it.
 */
package com.prilavio.micromind

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.viewmodel.TreeMainBinding
import com.google.android.material.snackbar.Snackbar
import java.util.NoSuchElementException

/**
 * Click handler for undo: puts back the backup service's latest tree snapshot, selects the tree
 * root, and opens the search input as an editor for the root's text.
 */
class UndoClickListener(private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment, horizontalPadding: Int, verticalPadding: Int, maxSize: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.treeView.isLocked) {
            Toast.makeText(fragment.context, R.string.msg14, Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // The activity cast and the forced service unwrap throw if either is missing; only the
            // NoSuchElementException from an empty history is caught below.
            val mainActivity = fragment.activity as MainActivity
            val backUpService = mainActivity.backUpService!!
            val rootNode = backUpService.popHistory()
            binding.treeView.treeModel = rootNode
        } catch (e: NoSuchElementException) {
            // The snackbar style depends on the watermark color scheme value; in both branches the
            // method goes on with the tree it already has.
            if (getWatermarkColorScheme() == 3) {
                styleSnackbar(Snackbar.make(binding.rootLayout, R.string.msg72, Snackbar.LENGTH_SHORT))
            } else {
                configureSnackbarText(Snackbar.make(binding.rootLayout, R.string.msg72, Snackbar.LENGTH_SHORT))
            }
        }
        val treeView = binding.treeView
        val currentTreeModel = treeView.treeModel ?: throw NullPointerException()
        treeView.selectNode(currentTreeModel.root)
        val textWatcher = fragment.textWatcher
        if (textWatcher != null) {
            // Detaching first keeps the reset text below from reaching the previous node's
            // watcher.
            binding.searchInput.removeTextChangedListener(textWatcher)
            binding.searchInput.setText(R.string.t0)
        }
        val nodeView = treeView.findNodeView(treeView.selectedNode)
        if (nodeView != null) {
            // The editor opens only when the root's view reports itself selected; with no view at
            // all, an exception is thrown.
            if (nodeView.isSelected) {
                val editText = binding.searchInput
                editText.visibility = View.VISIBLE
                editText.requestFocus()
                val activity = fragment.activity ?: throw NullPointerException()
                val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).showSoftInput(editText, 0)
                val selectedNode = treeView.selectedNode ?: throw NullPointerException()
                val nodeValue = selectedNode.value
                editText.setText(nodeValue)
                val currentNode = treeView.selectedNode ?: throw NullPointerException()
                val valueLength = currentNode.value!!.length
                // Puts the cursor after the last character, so a 5-character value gives selection
                // 5.
                editText.setSelection(valueLength)
                val node = treeView.selectedNode ?: throw NullPointerException()
                // This watcher is bound to the node and stored on the fragment. It is attached
                // only after setText, so the prefill itself is not seen as an edit.
                val nodeWatcher = fragment.NodeTextWatcher(treeView, node)
                fragment.textWatcher = nodeWatcher
                editText.addTextChangedListener(nodeWatcher)
            }
        } else {
            throw NullPointerException()
        }
    }
}
