/*
 * Leaves edit mode for the markdown view when clicked, unless the tree view is locked, in which
 * case a toast asks the user to unlock first.
 */
package com.prilavio.micromind

import android.view.View
import android.widget.Toast
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class ModeToggleClickListener(
    private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (binding.treeView.isLocked) {
            Toast.makeText(fragment.getContext(), R.string.unlock_node_first, Toast.LENGTH_SHORT)
                .show()
        } else {
            fragment.exitEditAndToMarkdown()
        }
    }
}
