/*
 * Copies a text value, read from the click listener reached through the DeleteMenuStyler parent,
 * to the system clipboard and confirms with a long snackbar. When the fragment has no data, it
 * shows the fragment's retry snackbar instead.
 */
package com.prilavio.micromind

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.google.android.material.snackbar.Snackbar

class CopyBuilderAction(val parent: DeleteMenuStyler) : () -> Unit {

    override fun invoke() {
        val fragment = parent.parentBuilder.outerClick.clickListener.fragment
        if (fragment.hasData) {
            val context = fragment.context!!

            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("MicroMindClip", parent.parentBuilder.outerClick.clickListener.colorValue)
            clipboardManager.setPrimaryClip(clipData)

            configureSnackbarText(
                Snackbar.make(fragment.binding.root, R.string.copy_markdown_success, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snackbar_action) {}
            )
        } else fragment.showRetrySnackbar()
        // This runs on both branches, so pdfExporter is dismissed whether or not a copy happened,
        // and it must be non-null at this point.
        fragment.pdfExporter!!.dismiss()
    }
}
