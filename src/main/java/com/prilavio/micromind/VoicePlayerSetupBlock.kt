package com.prilavio.micromind

import android.view.Gravity
import com.prilavio.micromind.viewmodel.PopupMenuBuilder

/**
 * Configures the voice player's export popup: its style, end gravity and its one section.
 */
internal class VoicePlayerSetupBlock(@JvmField val owner: VoicePlayerFragment.ExportClickListener) : Function1<PopupMenuBuilder, Unit> {
    override fun invoke(menu: PopupMenuBuilder) {
        menu.setTitleRes(2131821028)
        // This is the same gravity that PopupMenuBuilderLambda passes as a literal.
        menu.setHeaderRes(Gravity.END)
        menu.addSection(DialogSetupBlock(this) as Function1<PopupMenuBuilder.SectionHolder, Unit>)
    }
}
