/*
 * Singleton dialog button listener whose click performs no action of its own.
 */
package com.prilavio.micromind

import android.content.DialogInterface

internal object SortDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
