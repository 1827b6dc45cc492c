/*
 * Handles toggles of the watermark switch by first asking the view model whether changes are
 * allowed. If they are, the new state goes into preferences. If not, the current map is backed up,
 * the switch is forced back on, the node editor is closed and the user is sent to the pay screen.
 */
package com.prilavio.micromind

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import com.prilavio.micromind.viewmodel.ThinkMapEditViewModel

class SwitchCheckListener internal constructor(private val styler: SwitchStyler, private val switchCompat: SwitchCompat) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val callback = styler.backupCallback
        val fragment = styler.setupAction.owner.outer.outer.fragment
        fragment.viewModel.getChangeable(object : ThinkMapEditViewModel.ChangeableCallback {
            override fun onChangeableResult(isChangeable: Boolean) {
                if (isChangeable) {
                    fragment.preferences2.watermark = isChecked
                } else {
                    (fragment.activity as MainActivity).backUpService!!.saveThinkMap(fragment.document!!, styler.setupAction.owner.outer.outer.binding.treeView.treeModel!!)
                    // Detaching the listener first keeps the programmatic check below from calling
                    // back into this method.
                    switchCompat.setOnCheckedChangeListener(null)
                    switchCompat.isChecked = true
                    fragment.nodeEditor!!.dismiss()
                    fragment.findNavController().navigate(R.id.action_thinkMapEditFragment_to_payFragment)
                }
            }
        })
    }
}
