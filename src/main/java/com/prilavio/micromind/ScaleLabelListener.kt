/*
 * Shows the container's zoom factor in the header as "x" plus one decimal, so a scale of 2f reads
 * "x2.0".
 */
package com.prilavio.micromind

import com.prilavio.micromind.view.ScaleRelativeLayout
import com.prilavio.micromind.viewmodel.TreeMainBinding

class ScaleLabelListener(private val binding: TreeMainBinding) : ScaleRelativeLayout.OnScaleChangeListener {
    override fun onScaleChanged(scale: Float) {
        // Formats with the default locale, so the decimal separator may be a comma.
        val formattedScale = String.format("%.1f", scale)
        binding.headerText.text = "x$formattedScale"
    }
}
