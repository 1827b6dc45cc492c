/*
 * Puts the listener's minusValue, reached through the ExportMenuStyler parent, on the clipboard as
 * plain text and shows a long success snackbar. If the fragment lacks data, it shows the retry
 * snackbar instead.
 */
package com.prilavio.micromind

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.google.android.material.snackbar.Snackbar

class CopyMarkdownAction(val parent: ExportMenuStyler) : () -> Unit {

    override fun invoke() {
        val fragment = parent.parentAction.outerClick.clickListener.fragment
        if (fragment.hasData) {
            val context = fragment.context!!

            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("MicroMindClip", parent.parentAction.outerClick.clickListener.minusValue)
            clipboardManager.setPrimaryClip(clipData)

            configureSnackbarText(
                Snackbar.make(fragment.binding.root, R.string.copy_markdown_success, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snackbar_action) {}
            )
        } else fragment.showRetrySnackbar()
        // This is reached after either branch, so pdfExporter is always dismissed once the action
        // runs.
        fragment.pdfExporter!!.dismiss()
    }
}
