/*
 * Runs a PDF export off the main thread and then reports the result in the UI. start launches run
 * on the IO dispatcher in GlobalScope, so the job is not tied to the fragment's lifecycle. run
 * lays out the tree, has the fragment's view model export the tree view, then switches to the main
 * thread to clear the loading state and build a snackbar whose action opens the created file. The
 * binding and fragment are reached through the outer chain of the given LoadingStartAction.
 */
package com.prilavio.micromind

import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.view.TreeLayouter
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ExportCoroutine(private val outer: LoadingStartAction) {
    fun start() = GlobalScope.launch(Dispatchers.IO) { run() }

    suspend fun run() {
        TreeLayouter.setEnabled(true)
        outer.outer.outer.outer.outer.binding.treeView.treeModel!!.traverseDepthFirst(5)
        val filePath: String =
            outer.outer.outer.outer.outer.fragment.viewModel
                .exportToPdf(outer.outer.outer.outer.outer.binding.treeView)
        // UI work has to run on the main thread, while the export above stays on the IO thread.
        withContext(Dispatchers.Main) {
            outer.outer.outer.outer.outer.fragment.binding
                .setLoading(false)
            // Both branches build the same snackbar and differ only in the styling helper and the
            // kind given to FileOpenClickListener.
            if (getWatermarkColorScheme()
                == 3
            ) {
                styleSnackbar(
                    Snackbar
                        .make(outer.outer.outer.outer.outer.binding.rootLayout, R.string.file_created,
                            Snackbar.LENGTH_LONG)
                        .setAction(
                            R.string.file_created_open,
                            FileOpenClickListener(0, filePath, outer.outer.outer.outer.outer.fragment))
                )
            } else {
                configureSnackbarText(
                    Snackbar
                        .make(outer.outer.outer.outer.outer.binding.rootLayout, R.string.file_created,
                            Snackbar.LENGTH_LONG)
                        .setAction(
                            R.string.file_created_open,
                            FileOpenClickListener(1, filePath, outer.outer.outer.outer.outer.fragment))
                )
            }
        }
    }
}
