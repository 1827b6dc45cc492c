package com.prilavio.micromind

import android.view.View
import android.widget.Toast
import com.prilavio.micromind.viewmodel.Preconditions
import com.prilavio.micromind.viewmodel.TreeMainBinding

/**
 * Opens the node editor popup next to the filter icon unless the tree is locked.
 */
class PopupMenuClickListener(private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment, firstValue: Int, secondValue: Int, thirdValue: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.treeView.isLocked) {
            Toast.makeText(fragment.context, R.string.msg14, Toast.LENGTH_SHORT).show()
            return
        }
        val popupMenu = Preconditions.createPopupMenu {
            this.setTitle(2131821028)
            this.setGravity(8388613)
            this.addItem(ConfirmDialogBuilder(this))
            this.addItem(MenuDialogBuilder(this))
        }
        // Kept on the fragment so the popup stays reachable after this click returns.
        fragment.nodeEditor = popupMenu
        fragment.nodeEditor.showPopupMenu(fragment.context ?: throw NullPointerException(), binding.filterIcon)
    }

}
