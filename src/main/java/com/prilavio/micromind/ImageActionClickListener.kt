package com.prilavio.micromind

import android.view.View
import com.prilavio.micromind.utilities.FileOpener
import java.io.File

/**
 * 保存后 Snackbar 动作的点击监听器。
 */
class ImageActionClickListener(
    private val action: Int,
    private val path: String,
    private val context: ThinkMapEditFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both action codes open the file in the same way, and any other value throws
        // NullPointerException.
        if (action == ACTION_OPEN || action == ACTION_SHARE) {
            val ctx = context.context!!
            FileOpener.openFile(ctx, File(path), "image/*", context.getString(R.string.open_with_question))
        } else {
            throw NullPointerException()
        }
    }

    companion object {
        private const val ACTION_SHARE = 0
        private const val ACTION_OPEN = 1
    }
}
