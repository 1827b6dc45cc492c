/*
 * Opens a node popup menu on click unless the tree is locked; a locked tree only shows a short
 * toast.
 */
package com.prilavio.micromind

import android.view.View
import android.widget.Toast
import com.prilavio.micromind.viewmodel.popupMenu
import com.prilavio.micromind.viewmodel.TreeMainBinding

class PopupMenuClickListener(@JvmField val binding: TreeMainBinding, @JvmField val fragment: ThinkMapEditFragment, firstValue: Int, secondValue: Int, thirdValue: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.treeView.isLocked) {
            Toast.makeText(fragment.context, R.string.msg14, Toast.LENGTH_SHORT).show()
            return
        }
        val popupMenu = popupMenu(PopupMenuBuilderLambda(this))
        // The menu is kept on the fragment as its node editor and then shown anchored to the
        // filter icon; a missing context throws.
        fragment.nodeEditor = popupMenu
        fragment.nodeEditor!!.show(fragment.context ?: throw NullPointerException(), binding.filterIcon)
    }

}
