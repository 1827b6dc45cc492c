/*
 * Saves a captured bitmap through the fragment's view model, then asks the media scanner to index
 * the new file and shows a snackbar whose action opens it. The save runs on the calling
 * coroutine's dispatcher, and only the broadcast and the snackbar move to Dispatchers.Main.
 */
package com.prilavio.micromind

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.prilavio.micromind.utilities.FileOpener
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageSaveAction(val parent: ScrollViewCaptureAction, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = parent.styler.parentAction.outerClick.clickListener.fragment
        val path = fragment.viewModel.saveBitmap(bitmap)
        withContext(Dispatchers.Main) {
            // A file URI built from the returned path tells the media scanner which single file to
            // scan, so the saved image becomes visible to other apps.
            val uri = Uri.fromFile(File(path))
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            fragment.context!!.sendBroadcast(mediaScanIntent.setData(uri))

            configureSnackbarText(
                Snackbar.make(fragment.binding.root, R.string.image_save_success, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snackbar_action) { // Action that opens the saved image.
                        FileOpener.openFile(
                            fragment.context!!, File(path), "image/*", fragment.getString(R.string.open_image)
                        )
                    }
            )
        }
    }
}
