package com.prilavio.micromind.utilities

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Offers a saved file to the apps that can view its type, through the app's FileProvider.
 */
object FileOpener {
    @JvmStatic
    fun openFile(context: Context, file: File, mimeType: String, title: String) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Without the read grant, the receiving app cannot open the content URI. The chooser
        // appears on every call.
        context.startActivity(Intent.createChooser(intent, title))
    }
}
