/*
 * Stateless dialog button listener; its click adds nothing beyond the dialog closing.
 */
package com.prilavio.micromind

import android.content.DialogInterface

object PushDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
