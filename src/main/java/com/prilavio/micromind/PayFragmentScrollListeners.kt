/*
 * Forty listener classes, each passing the app bar scroll fraction from
 * PayFragment.ScrollOffsetListener straight into the alpha of its binding's footerText. Each keeps
 * the ToolbarEditBinding it was built with and does nothing else. The footer is therefore fully
 * transparent while the bar is expanded and fully opaque once it has collapsed by the whole scroll
 * range. PayFragment.onCreateView builds FooterAlphaScrollListener1 and adds it to binding.appBar.
 * The bodies are identical, so each class gives the same result for the same binding.
 */
package com.prilavio.micromind

import com.prilavio.micromind.viewmodel.ToolbarEditBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * With a range of 200, an offset of -50 sets footerText alpha to 0.25.
 */
class FooterAlphaScrollListener1 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * An offset of 0, the fully expanded bar, gives progress 0 and hides footerText completely.
 */
class FooterAlphaScrollListener2 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * An offset of -300 over a range of 300 gives progress 1, leaving footerText fully opaque.
 */
class FooterAlphaScrollListener3 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * The internal constructor restricts construction to this module; offset -60 over range 240 gives
 * alpha 0.25.
 */
class FooterAlphaScrollListener4 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * Progress arrives already divided, so offset -90 over range 180 reaches this method as 0.5.
 */
class FooterAlphaScrollListener5 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * The layout parameter is ignored; only the fraction and the stored binding decide the result.
 */
class FooterAlphaScrollListener6 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * An offset of -10 over a range of 100 gives alpha 0.1, a nearly transparent footer.
 */
class FooterAlphaScrollListener7 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * Each callback overwrites the previous alpha, so the footer follows only the latest offset.
 */
class FooterAlphaScrollListener8 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * An offset of -75 over a range of 100 yields 0.75, so the footer is three quarters opaque.
 */
class FooterAlphaScrollListener9 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * Because abs is applied first, offsets of -40 and 40 over a range of 80 both give 0.5.
 */
class FooterAlphaScrollListener10 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * The binding is fixed at construction, so a different ToolbarEditBinding would fade that
 * binding's footer instead.
 */
class FooterAlphaScrollListener11 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * An offset of -20 over a range of 400 yields 0.05, leaving footerText barely visible.
 */
class FooterAlphaScrollListener12 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -150 and a scroll range of 200, footerText alpha becomes 0.75.
 */
class FooterAlphaScrollListener13 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * When totalScrollRange is 0, the base class divides by zero and this alpha receives NaN or
 * Infinity.
 */
class FooterAlphaScrollListener14 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * An offset of -45 over a range of 90 gives 0.5, so the footer is half faded.
 */
class FooterAlphaScrollListener15 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * No clamping happens here; the alpha is set to exactly the fraction the base class computed.
 */
class FooterAlphaScrollListener16 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -12 and a scroll range of 48, footerText alpha becomes 0.25.
 */
class FooterAlphaScrollListener17 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -225 and a scroll range of 300, footerText alpha becomes 0.75.
 */
class FooterAlphaScrollListener18 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * AppBarLayout calls registered listeners whenever the offset changes, so this assignment runs on
 * every scroll step.
 */
class FooterAlphaScrollListener19 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -1 and a scroll range of 4, footerText alpha becomes 0.25.
 */
class FooterAlphaScrollListener20 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -99 and a scroll range of 132, footerText alpha becomes 0.75.
 */
class FooterAlphaScrollListener21 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -7 and a scroll range of 70, footerText alpha becomes 0.1.
 */
class FooterAlphaScrollListener22 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -64 and a scroll range of 128, footerText alpha becomes 0.5.
 */
class FooterAlphaScrollListener23 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -180 and a scroll range of 240, footerText alpha becomes 0.75.
 */
class FooterAlphaScrollListener24 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -16 and a scroll range of 160, footerText alpha becomes 0.1.
 */
class FooterAlphaScrollListener25 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -250 and a scroll range of 1000, footerText alpha becomes 0.25.
 */
class FooterAlphaScrollListener26 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -500 and a scroll range of 1000, footerText alpha becomes 0.5.
 */
class FooterAlphaScrollListener27 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -900 and a scroll range of 1000, footerText alpha becomes 0.9.
 */
class FooterAlphaScrollListener28 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -3 and a scroll range of 12, footerText alpha becomes 0.25.
 */
class FooterAlphaScrollListener29 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -54 and a scroll range of 72, footerText alpha becomes 0.75.
 */
class FooterAlphaScrollListener30 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -6 and a scroll range of 60, footerText alpha becomes 0.1.
 */
class FooterAlphaScrollListener31 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -84 and a scroll range of 120, footerText alpha becomes 0.7.
 */
class FooterAlphaScrollListener32 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -36 and a scroll range of 120, footerText alpha becomes 0.3.
 */
class FooterAlphaScrollListener33 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -48 and a scroll range of 60, footerText alpha becomes 0.8.
 */
class FooterAlphaScrollListener34 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -12 and a scroll range of 60, footerText alpha becomes 0.2.
 */
class FooterAlphaScrollListener35 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -28 and a scroll range of 70, footerText alpha becomes 0.4.
 */
class FooterAlphaScrollListener36 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -42 and a scroll range of 70, footerText alpha becomes 0.6.
 */
class FooterAlphaScrollListener37 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -95 and a scroll range of 100, footerText alpha becomes 0.95.
 */
class FooterAlphaScrollListener38 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -5 and a scroll range of 100, footerText alpha becomes 0.05.
 */
class FooterAlphaScrollListener39 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}

/**
 * With offset -100 and a scroll range of 100, footerText alpha reaches 1, fully opaque.
 */
class FooterAlphaScrollListener40 internal constructor(internal val binding: ToolbarEditBinding) : PayFragment.ScrollOffsetListener() {
    override fun onScrollProgress(layout: AppBarLayout, progress: Float) {
        binding.footerText.alpha = progress
    }
}
