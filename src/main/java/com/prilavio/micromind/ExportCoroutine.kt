package com.prilavio.micromind

import com.prilavio.micromind.utilities.SnackbarHelper
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reaches the edit fragment and its binding through four nested outer references.
 */
class ExportCoroutine(private val outer: LoadingStartAction) {
    suspend fun run() {
        // Sets the tree to mode 5 before the map view is drawn into the PDF.
        outer.outer.outer.outer.listener.binding.thinkMapView.treeModel!!.setMode(5)
        // Runs in the caller's context, which should not be Main because the PDF is written here.
        val filePath: String =
            outer.outer.outer.outer.listener.fragment.pdfCreator
                .createPdf(outer.outer.outer.outer.listener.binding.thinkMapView)
        // Loading state and snackbars touch views, so they must run on the main thread.
        withContext(Dispatchers.Main) {
            outer.outer.outer.outer.listener.fragment.loadingState
                .setLoading(false)
            // Mode 3 uses showAlternate and tags the open action with kind 0; any other mode uses
            // show with kind 1.
            if (SnackbarHelper.getMode()
                == 3
            ) {
                SnackbarHelper.showAlternate(
                    Snackbar
                        .make(outer.outer.outer.outer.listener.binding.rootLayout, R.string.file_created,
                            Snackbar.LENGTH_LONG)
                        .setAction(
                            R.string.file_created_open,
                            FileOpenClickListener(0, filePath, outer.outer.outer.outer.listener.fragment))
                )
            } else {
                SnackbarHelper.show(
                    Snackbar
                        .make(outer.outer.outer.outer.listener.binding.rootLayout, R.string.file_created,
                            Snackbar.LENGTH_LONG)
                        .setAction(
                            R.string.file_created_open,
                            FileOpenClickListener(1, filePath, outer.outer.outer.outer.listener.fragment))
                )
            }
        }
    }
}
