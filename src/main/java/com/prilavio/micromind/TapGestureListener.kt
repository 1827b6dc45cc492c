/*
 * Turns a double tap on the tree into a lock toggle. A single tap deselects the current node and
 * hides the keyboard and mask.
 */
package com.prilavio.micromind

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class TapGestureListener(
    private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment
) : GestureDetector.SimpleOnGestureListener() {
    @SuppressLint("ShowToast")
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val treeView: TreeView = binding.treeView
        treeView.isLocked = !treeView.isLocked
        // The new lock state is also passed to setRefreshing, and a toast reports whether the
        // editor is now locked or unlocked.
        fragment.binding.setRefreshing(binding.treeView.isLocked)
        if (binding.treeView.isLocked) {
            Toast.makeText(fragment.context, R.string.ln_editor_locked, Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(
                fragment.context,
                R.string.ln_editor_all_unlocked,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Returning true marks the double tap as handled.
        return true
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val treeView: TreeView = binding.treeView
        if (treeView.selectedNode != null) {
            // The selected node may have no view; in that case only the keyboard and mask are
            // hidden.
            val currentSelection: View? = treeView.findNodeView(
                treeView.selectedNode
            )
            if (currentSelection != null) {
                currentSelection.isSelected = false
            }
        }
        fragment.hideKeyboard()
        fragment.hideMask()
        return true
    }
}
