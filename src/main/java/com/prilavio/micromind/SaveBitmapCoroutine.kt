/*
 * Exports the mind-map tree as an image and reports the result. SaveBitmapCoroutine.start runs
 * saveBitmapCoroutine on the IO dispatcher. There it enables TreeLayouter, traverses the tree
 * model, captures the tree view with a watermark and saves the bitmap through the view model. On
 * the main thread it then clears loading, asks the media scanner to index the file and shows a
 * Snackbar whose action opens it.
 */
package com.prilavio.micromind

import android.content.Intent
import android.net.Uri
import com.prilavio.micromind.utilities.AppUtilsKt.captureWatermarked
import com.prilavio.micromind.utilities.AppUtilsKt.configureSnackbarText
import com.prilavio.micromind.utilities.AppUtilsKt.styleSnackbar
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.view.TreeLayouter
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 保存导图图片，并在主线程发送媒体扫描广播、显示结果提示。
 */
internal suspend fun saveBitmapCoroutine(parentAction: ProgressStartAction, context: ThinkMapEditFragment) {
    // `!!` throws if the tree view has no model yet.
    val instance = context.binding.treeView.treeModel!!
    TreeLayouter.setEnabled(true)

    instance.traverseDepthFirst(5)

    // 截取图像
    val bitmap = captureWatermarked(context.binding.treeView)

    // 保存图像
    val path = context.viewModel.saveBitmapToPictures(bitmap)

    // 返回主线程操作 UI
    withContext(Dispatchers.Main) {
        // Returns without touching any view once the fragment has no context.
        if (context.context == null) return@withContext
        context.binding.setLoading(false)

        val image = File(path)
        val uri = Uri.fromFile(image)
        context.context!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))

        // Scheme 3 uses styleSnackbar with action code 0, and any other scheme uses
        // configureSnackbarText with code 1.
        if (getWatermarkColorScheme() == 3) {
            styleSnackbar(Snackbar.make(context.binding.rootLayout, R.string.snackber_save_image, Snackbar.LENGTH_LONG)
                .setAction(R.string.dialog_open, ImageActionClickListener(0, path, context)))
        } else {
            configureSnackbarText(Snackbar.make(context.binding.rootLayout, R.string.snackber_save_image, Snackbar.LENGTH_LONG)
                .setAction(R.string.dialog_open, ImageActionClickListener(1, path, context)))
        }
    }
}

/**
 * Runs saveBitmapCoroutine on the IO dispatcher for the menu's save-image action.
 */
internal class SaveBitmapCoroutine(private val parentAction: ProgressStartAction) {
    fun start() = GlobalScope.launch(Dispatchers.IO) {
        saveBitmapCoroutine(parentAction, parentAction.owner.outer.outer.outer.fragment)
    }
}
