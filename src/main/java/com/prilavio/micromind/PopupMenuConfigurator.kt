/*
 * Builds the export popup for MarkdownFragment. A tap on the image runs Listener.onClick, which
 * builds a popup from Menu, stores it in the fragment's pdfExporter and shows it anchored to
 * imageView. Menu sets the title and header values and adds a section from MarkdownMenuBuilder,
 * which receives the Menu and reaches the Listener through clickListener.
 */
package com.prilavio.micromind

import android.view.Gravity
import android.view.View
import com.prilavio.micromind.viewmodel.PopupMenuBuilder
import com.prilavio.micromind.viewmodel.popupMenu

internal class PopupMenuConfigurator {
    class Menu(@JvmField val clickListener: Listener) : Function1<PopupMenuBuilder, Unit> {
        override fun invoke(menu: PopupMenuBuilder) {
          menu.setTitleRes(2131821028)
          menu.setHeaderRes(Gravity.END)
          menu.addSection(
            MarkdownMenuBuilder(this@Menu) as Function1<PopupMenuBuilder.SectionHolder, Unit>
          )
        }
    }

    class Listener(
            @JvmField val fragment: MarkdownFragment,
            val minusValue: java.lang.StringBuilder,
            val titleValue: java.lang.StringBuilder,
            val colorValue: java.lang.StringBuilder
    ): View.OnClickListener{
        override fun onClick(view: View?) {
            fragment.pdfExporter = popupMenu(Menu(this))
            // context!! throws if the fragment is detached when the image is tapped.
            fragment.pdfExporter!!.show(fragment.context!!, fragment.binding.imageView)
        }
    }
}
