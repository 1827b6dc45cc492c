/*
 * Copies the checkbox state into the shared RemindState that ConfirmEditClickListener saves when
 * the dialog is confirmed.
 */
package com.prilavio.micromind

import android.widget.CompoundButton
import com.prilavio.micromind.viewmodel.RemindState

internal class NoRemindCheckListener(private val state: RemindState) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        state.noRemind = isChecked
    }
}
