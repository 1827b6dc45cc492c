/*
 * Handles a snackbar action tap by opening the file at path with the PDF MIME type through
 * FileOpener, using the fragment's context and a string resource as the last argument.
 */
package com.prilavio.micromind

import android.content.Context
import android.view.View
import com.prilavio.micromind.utilities.FileOpener
import java.io.File

class FileOpenClickListener(
    private val kind: Int,
    private val path: String,
    private val fragment: ThinkMapEditFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            // context!! throws if the fragment is no longer attached when the action is tapped.
            val context: Context = fragment.context!!
            FileOpener.openFile(
                context, File(path), "application/pdf",
                fragment.getString(2131755336)
            )
        } else {
            val context: Context = fragment.context!!
            FileOpener.openFile(
                context, File(path), "application/pdf",
                fragment.getString(2131755336)
            )
        }
    }
}
