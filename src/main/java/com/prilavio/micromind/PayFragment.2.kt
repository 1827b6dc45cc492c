package com.prilavio.micromind

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.viewmodel.DeviceApiRepository
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.PayViewModel
import com.prilavio.micromind.viewmodel.ToolbarEditBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.abs

// Payment page; switches the colours and icons of its views between two themes.
class PayFragment : BaseFragment() {

    private lateinit var binding: ToolbarEditBinding
    private lateinit var secondaryBinding: DeviceApiRepository

    private val viewModel: PayViewModel by viewModels { ViewModelFactory.createProfileViewModel(requireContext()) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding must already be assigned at this point, or reading this lateinit property throws
        // UninitializedPropertyAccessException.
        Snackbar.make(binding.rootLayout, R.string.draft_restored ,Snackbar.LENGTH_SHORT).apply {
            // The snackbar's own view is recoloured before show(), so it appears with that
            // background from the start.
            this.view.setBackgroundColor(this.view.context.resources.getColor(2131034303))
        }.show()
    }

    /**
     * Any themeStyle other than 0 or 1 leaves every view exactly as it was. Both branches style
     * the same set of views, so a view added to one branch must also be added to the other, or it
     * keeps the previous theme's look.
     */
    override fun findViewById(themeStyle: Int) {
        // Day theme (0)
        if (themeStyle == 0) {
            val primaryColor = 2131034161
            val accentColor = 2131034308
            val borderColor = 2131034217

            binding.apply {
                rootLayout.setBackgroundResource(accentColor)

                statusText.setBackgroundResource(borderColor)
                PathBuilder.applyTint(this@PayFragment, primaryColor, statusText)

                footerHint.setBackgroundResource(borderColor)
                PathBuilder.applyTint(this@PayFragment, primaryColor, footerHint)

                pathText.setBackgroundResource(borderColor)
                PathBuilder.applyTint(this@PayFragment, primaryColor, pathText)

                // The edit field gets its colour through setTextColor with a resolved colour,
                // whereas the other text views go through PathBuilder.applyTint.
                inputEdit.setTextColor(resources.getColor(primaryColor))
                PathBuilder.applyTint(this@PayFragment, primaryColor, typeText)

                PathBuilder.applyTint(this@PayFragment, 2131034155, dateText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, nameText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, titleLabel)
                PathBuilder.applyTint(this@PayFragment, 2131034155, hintText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, countText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, subtitleText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, detailText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, timeText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, sizeText)

                arrowIcon.setImageResource(R.mipmap.arrow)
                deleteIcon.setImageResource(R.mipmap.icon_delete)
                moreIcon.setImageResource(R.mipmap.more)
                clearIcon.setImageResource(R.mipmap.clear)
                searchIcon.setImageResource(R.mipmap.cloud_light)
                backIcon.setImageResource(R.mipmap.back)
                addIcon.setImageResource(R.mipmap.icon_add)
                shareIcon.setImageResource(R.mipmap.share)
                checkIcon.setImageResource(R.mipmap.icon_details)
            }
        } else if (themeStyle == 1) {
            val toolbarColor = 2131034176
            val inputColor = 2131034156
            val nodeColor = 2131034308

            binding.apply {
                rootLayout.setBackgroundResource(toolbarColor)

                statusText.setBackgroundResource(inputColor)
                PathBuilder.applyTint(this@PayFragment, nodeColor, statusText)

                footerHint.setBackgroundResource(inputColor)
                PathBuilder.applyTint(this@PayFragment, nodeColor, footerHint)

                pathText.setBackgroundResource(inputColor)
                PathBuilder.applyTint(this@PayFragment, nodeColor, pathText)

                // The input text and typeText share one colour here, separate from nodeColor,
                // while in the day theme they reuse primaryColor.
                inputEdit.setTextColor(resources.getColor(2131034312))
                PathBuilder.applyTint(this@PayFragment, 2131034312, typeText)

                PathBuilder.applyTint(this@PayFragment, nodeColor, dateText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, nameText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, titleLabel)
                PathBuilder.applyTint(this@PayFragment, nodeColor, hintText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, countText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, subtitleText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, detailText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, timeText)
                PathBuilder.applyTint(this@PayFragment, nodeColor, sizeText)

                arrowIcon.setImageResource(R.mipmap.dark_arrow)
                deleteIcon.setImageResource(R.mipmap.dark_icon_delete)
                moreIcon.setImageResource(R.mipmap.dark_more)
                clearIcon.setImageResource(R.mipmap.dark_clear)
                searchIcon.setImageResource(R.mipmap.cloud)
                backIcon.setImageResource(R.mipmap.dark_back)
                addIcon.setImageResource(R.mipmap.dark_icon_add)
                shareIcon.setImageResource(R.mipmap.dark_share)
                checkIcon.setImageResource(R.mipmap.dark_icon_details)
            }
        }
    }

    /**
     * Turns the app bar's raw offset into a progress value for subclasses. It runs from 0 when
     * fully expanded to 1 when fully collapsed.
     */
    abstract class ScrollOffsetListener : AppBarLayout.OnOffsetChangedListener {
        private var scrollFraction: Float = 0f
        abstract fun onScrollProgress(appBarLayout: AppBarLayout, progress: Float)
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // The app bar reports collapse as a negative offset that runs from 0 down to minus the
            // total scroll range, so the magnitude is taken before computing the fraction.
            val absOffset = abs(verticalOffset)
            val totalRange = appBarLayout.totalScrollRange
            // The offset is converted to Float before dividing, so the result is a fraction rather
            // than integer division. For example, an offset of -150 with a total range of 600
            // gives 0.25. If the total range is 0, the result is Infinity, or NaN when the offset
            // is also 0, and that value is passed on unchanged.
            scrollFraction = absOffset.toFloat() / totalRange
            onScrollProgress(appBarLayout, scrollFraction)
        }
    }

}
