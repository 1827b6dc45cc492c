package com.prilavio.micromind

import com.prilavio.micromind.viewmodel.GuideBuilder

/**
 * Closing the edit-button guide goes on to the style-button guide.
 */
internal class EditGuideListener(private val fragment: ThinkMapEditFragment) : GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {}

    override fun onDismiss() {
        fragment.showMenuPopup()
    }
}
