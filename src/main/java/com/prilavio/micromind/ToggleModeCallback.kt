/*
 * Toggles the tree view's lock on the tree view's own double-tap event, passes the new state to
 * setRefreshing and shows a toast naming it. It does the same as TapGestureListener.onDoubleTap
 * but has no return value.
 */
package com.prilavio.micromind

import android.widget.Toast
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class ToggleModeCallback(
    private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment
) : TreeView.DoubleTapListener {
    override fun onDoubleTap() {
        val treeView: TreeView = binding.treeView
        treeView.isLocked = !treeView.isLocked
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
    }
}
