/*
 * When the soft keyboard is hidden, detaches the current text watcher, clears the search input and
 * makes it invisible; keyboard height reports are ignored.
 */
package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.utilities.KeyboardVisibilityListener
import com.prilavio.micromind.viewmodel.TreeMainBinding

internal class TextClearCallback(
    private val binding: TreeMainBinding, private val fragment: ThinkMapEditFragment
) : KeyboardVisibilityListener.OnKeyboardChangeListener {
    override fun onKeyboardHidden() {
        // Clear text listener and set text view to empty
        binding.searchInput.removeTextChangedListener(fragment.textWatcher)
        binding.searchInput.setText(R.string.empty)
        // INVISIBLE hides the input but keeps its layout space.
        binding.searchInput.visibility = View.INVISIBLE
    }

    override fun onKeyboardHeight(visibleDecorHeight: Int) {
    }
}
