package com.prilavio.micromind

import com.prilavio.micromind.utilities.FileOpener
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharePdfAction(val parent: ShareCaptureAction) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = parent.styler.parentAction.outerClick.clickListener.fragment
        // The export runs before the main-thread switch, on the dispatcher of the calling
        // coroutine.
        // The returned path is captured for the snackbar action, which may run long after this
        // call returns.
        val path = fragment.viewModel.savePdf(fragment.binding.scrollView, fragment.tree!!.root.value.orEmpty())
        withContext(Dispatchers.Main) { // Switch to the main thread for the UI work.
            configureSnackbarText(
                Snackbar.make(fragment.binding.root, R.string.pdf_export_success, Snackbar.LENGTH_LONG)
                    .setAction(R.string.snackbar_action) { // Action that opens the saved PDF.
                        // Context is read when the action is tapped, so a detached fragment then
                        // throws rather than at export time.
                        FileOpener.openFile(
                            fragment.context!!, File(path), "application/pdf", fragment.getString(R.string.open_pdf)
                        )
                    }
            )
        }
    }
}
