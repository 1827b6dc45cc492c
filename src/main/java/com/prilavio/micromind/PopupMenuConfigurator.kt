package com.prilavio.micromind

import android.view.Gravity
import android.view.View
import com.prilavio.micromind.viewmodel.PopupMenuBuilder
import com.prilavio.micromind.viewmodel.popupMenu

internal class PopupMenuConfigurator {
    /**
     * Configures the popup built by popupMenu: its style, end gravity, and a click handler wrapped
     * in ContextProvider.
     */
    class Menu(val listener: Listener) : Function1<PopupMenuBuilder, Unit> {
        override fun invoke(menu: PopupMenuBuilder) {
          menu.setStyle(2131821028)
          menu.setGravity(Gravity.END)
          menu.setOnItemClickListener(
            ContextProvider(this@Menu)
          )
        }
    }

    class Listener(
            val fragment: MarkdownFragment,
            val minusValue: java.lang.StringBuilder,
            val titleValue: java.lang.StringBuilder,
            val colorValue: java.lang.StringBuilder
    ): View.OnClickListener{
        override fun onClick(view: View?) {
            // A new popup is built on every click, and the fragment keeps only the latest one.
            fragment.pdfExporter = popupMenu(Menu(this))
            fragment.pdfExporter!!.export(fragment.context!!, fragment.binding.imageView)
        }
    }
}
