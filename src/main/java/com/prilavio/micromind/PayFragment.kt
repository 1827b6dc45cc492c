/*
 * Builds the device activation screen. onCreateView inflates the binding, fetches the device
 * repository and wires the confirm button and app bar listeners, and onViewCreated then shows a
 * short snackbar. findViewById(themeStyle) repaints backgrounds, tints and icons for style 0 or 1.
 * A confirm tap sends the entered code and a generated id to the repository on an IO thread; a 200
 * result stores both values enciphered through the view model, and any other outcome is toasted.
 * App bar scrolling becomes a 0 to 1 fraction that drives the footer text's alpha.
 */
package com.prilavio.micromind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid
import com.prilavio.micromind.utilities.ViewModelFactory
import com.prilavio.micromind.viewmodel.ConfigCipher
import com.prilavio.micromind.viewmodel.DeviceApiRepository
import com.prilavio.micromind.viewmodel.PathBuilder
import com.prilavio.micromind.viewmodel.PayViewModel
import com.prilavio.micromind.viewmodel.RepositoryProvider
import com.prilavio.micromind.viewmodel.ToolbarEditBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

// Payment page; switches the colours and icons of its views between two themes.
class PayFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the click listener and findViewById read it, so calling either
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ToolbarEditBinding
    /**
     * Holds the repository whose activateDevice call the click listener makes; it must be set
     * before any click is handled.
     */
    internal lateinit var secondaryBinding: DeviceApiRepository

    /**
     * The viewModels delegate builds this on first access, and requireContext in the factory means
     * that access must come after the fragment is attached.
     */
    internal val viewModel: PayViewModel by viewModels { ViewModelFactory.INSTANCE.createProfileViewModel(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment returns the root itself; this
        // must come first, since both listeners below read the binding.
        binding = ToolbarEditBinding.inflate(inflater, container, false)
        secondaryBinding = RepositoryProvider.COMPANION.instance.deviceRepository
        binding.confirmButton.setOnClickListener(PayClickListener(this))
        // The listener captures this binding instance, so its footer is the one that fades as the
        // bar collapses.
        binding.appBar.addOnOffsetChangedListener(FooterAlphaScrollListener1(binding))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Anchored on rootLayout, so it can only run once the view exists, which onViewCreated
        // guarantees.
        Snackbar.make(binding.rootLayout, R.string.draft_restored ,Snackbar.LENGTH_SHORT).apply {
            // The colour is applied to the snackbar's own view before show so it appears already
            // tinted.
            this.view.setBackgroundColor(this.view.context.resources.getColor(2131034303))
        }.show()
    }

    /**
     * Any themeStyle other than 0 or 1 falls through both branches and leaves every view as it
     * was.
     */
    override fun findViewById(themeStyle: Int) {
        // Day theme (0)
        if (themeStyle == 0) {
            // Raw colour resource ids; both branches paint the same set of views, so a view added
            // to one branch must be added to the other.
            val primaryColor = 2131034161
            val accentColor = 2131034308
            val borderColor = 2131034217

            binding.apply {
                rootLayout.setBackgroundResource(accentColor)

                statusText.setBackgroundResource(borderColor)
                PathBuilder.applyTint(this@PayFragment, primaryColor, statusText)

                confirmButton.setBackgroundResource(borderColor)
                PathBuilder.applyTint(this@PayFragment, primaryColor, confirmButton)

                cancelButton.setBackgroundResource(borderColor)
                PathBuilder.applyTint(this@PayFragment, primaryColor, cancelButton)

                // The edit text gets its colour resolved through resources.getColor rather than
                // through PathBuilder.applyTint.
                inputEdit.setTextColor(resources.getColor(primaryColor))
                PathBuilder.applyTint(this@PayFragment, primaryColor, typeText)

                // In style 0 the nine secondary labels share one colour that differs from
                // primaryColor.
                PathBuilder.applyTint(this@PayFragment, 2131034155, arrowText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, nameText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, titleLabel)
                PathBuilder.applyTint(this@PayFragment, 2131034155, hintText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, countText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, subtitleText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, detailText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, timeText)
                PathBuilder.applyTint(this@PayFragment, 2131034155, sizeText)

                // Each icon is swapped to a themed mipmap; style 1 uses the dark_ variants except
                // searchIcon, which moves from cloud_light to cloud.
                arrowIcon.setImageResource(R.mipmap.arrow)
                deleteIcon.setImageResource(R.mipmap.icon_delete)
                nameIcon.setImageResource(R.mipmap.more)
                timeIcon.setImageResource(R.mipmap.clear)
                searchIcon.setImageResource(R.mipmap.cloud_light)
                backIcon.setImageResource(R.mipmap.back)
                footerIcon.setImageResource(R.mipmap.icon_add)
                shareIcon.setImageResource(R.mipmap.share)
                detailIcon.setImageResource(R.mipmap.icon_details)
            }
        } else if (themeStyle == 1) {
            val toolbarColor = 2131034176
            val inputColor = 2131034156
            // The same id as accentColor in style 0, so the day background colour becomes the
            // night text tint.
            val nodeColor = 2131034308

            binding.apply {
                rootLayout.setBackgroundResource(toolbarColor)

                statusText.setBackgroundResource(inputColor)
                PathBuilder.applyTint(this@PayFragment, nodeColor, statusText)

                confirmButton.setBackgroundResource(inputColor)
                PathBuilder.applyTint(this@PayFragment, nodeColor, confirmButton)

                cancelButton.setBackgroundResource(inputColor)
                PathBuilder.applyTint(this@PayFragment, nodeColor, cancelButton)

                // inputEdit and typeText share a colour here that differs from nodeColor.
                inputEdit.setTextColor(resources.getColor(2131034312))
                PathBuilder.applyTint(this@PayFragment, 2131034312, typeText)

                PathBuilder.applyTint(this@PayFragment, nodeColor, arrowText)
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
                nameIcon.setImageResource(R.mipmap.dark_more)
                timeIcon.setImageResource(R.mipmap.dark_clear)
                searchIcon.setImageResource(R.mipmap.cloud)
                backIcon.setImageResource(R.mipmap.dark_back)
                footerIcon.setImageResource(R.mipmap.dark_icon_add)
                shareIcon.setImageResource(R.mipmap.dark_share)
                detailIcon.setImageResource(R.mipmap.dark_icon_details)
            }
        }
    }

    /**
     * The activate button: asks the server to activate this device with the entered code. On
     * success the licence row is stored (enciphered) and the screen closes; otherwise the
     * server's answer is shown.
     */
    class PayClickListener(@JvmField val fragment: PayFragment) : View.OnClickListener {
        /**
         * Reads the code, makes an id, calls activateDevice and reacts to the result on the main
         * thread.
         */
        override fun onClick(v: View) {
            // Taken as typed; an empty field is sent as an empty string without any check here.
            val code = fragment.binding.inputEdit.text.toString()
            // The same deviceId value is sent to the server and, on success, stored, so both sides
            // hold a matching id.
            val deviceId = generateUuid()
            // The call runs on the IO scheduler and its results come back on the main thread,
            // where the toasts and the view model call are made.
            fragment.secondaryBinding.activateDevice(code, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.resultCode == 200) {
                        // Only resultCode 200 counts as success; both values are enciphered with
                        // the same key, and the callback wraps this listener so the result handler
                        // can reach the fragment.
                        fragment.viewModel.createConfig(
                            ConfigCipher.encrypt(deviceId, "YOUR_DECRYPT_KEY"),
                            ConfigCipher.encrypt(code, "YOUR_DECRYPT_KEY"),
                            PayResultCallback(PayPopupConfigurator(this))
                        )
                    } else {
                        // Any non-200 code shows the server's message; a thrown error shows the
                        // exception message instead.
                        Toast.makeText(fragment.context, result.message, Toast.LENGTH_SHORT).show()
                    }
                }, { error ->
                    Toast.makeText(fragment.context, error.message, Toast.LENGTH_SHORT).show()
                })
        }

        /** Hands the listener (and so the fragment) to [PayResultCallback]. */
        class PayPopupConfigurator(@JvmField val clickListener: PayClickListener)
    }

    /**
     * Base for the footer listeners; it turns the raw offset into a fraction and hands it to
     * onScrollProgress.
     */
    abstract class ScrollOffsetListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * Overwritten on every callback, so it only holds the latest fraction.
         */
        private var scrollFraction: Float = 0f
        abstract fun onScrollProgress(appBarLayout: AppBarLayout, progress: Float)
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // verticalOffset is 0 when the bar is expanded and grows negative as it collapses;
            // taking abs first makes, for example, offset -120 over a range of 240 give 0.5.
            val absOffset = abs(verticalOffset)
            val totalRange = appBarLayout.totalScrollRange
            // Float division; when totalScrollRange is 0 the result is NaN for offset 0 and
            // Infinity otherwise.
            scrollFraction = absOffset.toFloat() / totalRange
            onScrollProgress(appBarLayout, scrollFraction)
        }
    }

}
