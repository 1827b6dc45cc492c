/*
 * Reacts to the tree view's show, hide and dismiss events: it fades the bottom bar in, hides the
 * mask or hides the keyboard.
 */
package com.prilavio.micromind

import android.animation.ObjectAnimator
import android.view.View
import com.prilavio.micromind.view.TreeView
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class EditVisibilityCallback(
    private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment
) : TreeView.SingleTapListener {
    override fun onShow() {
        if (binding.bottomBar.getVisibility() == View.INVISIBLE) {
            // Fades alpha from 0 to 1 over 300 ms; visibility is set to VISIBLE right after the
            // start so the fade is seen.
            val fadeIn: ObjectAnimator =
                ObjectAnimator.ofFloat(fragment.binding.bottomBar, "alpha", 0f, 1f)
            fadeIn.setDuration(300)
            fadeIn.start()
            fragment.binding.bottomBar.setVisibility(View.VISIBLE)
        }
    }

    override fun onHide() {
        if (binding.bottomBar.getVisibility() == View.VISIBLE) {
            fragment.hideMask()
        }
    }

    override fun onDismiss() {
        fragment.hideKeyboard()
    }
}
