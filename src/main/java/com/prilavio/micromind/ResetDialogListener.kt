/*
 * Dialog button listener whose onClick does nothing for type 0 or 1, as in the shared ZERO and ONE
 * instances, and throws for any other type.
 */
package com.prilavio.micromind

import android.content.DialogInterface

class ResetDialogListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (type != 0 && type != 1) {
            throw NullPointerException()
        }
    }

    companion object {
        val ZERO = ResetDialogListener(0)
        val ONE = ResetDialogListener(1)
    }
}
