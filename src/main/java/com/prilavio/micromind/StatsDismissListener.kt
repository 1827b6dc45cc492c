/*
 * Singleton dialog button listener with an empty onClick; the dialog simply closes.
 */
package com.prilavio.micromind

import android.content.DialogInterface

object StatsDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
