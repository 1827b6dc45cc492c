/*
 * Radio group listener that writes the checked sort option into a shared SortState: the name
 * button sets 0, create sets 1 and change sets 2. Any other id leaves the value unchanged.
 */
package com.prilavio.micromind

import android.widget.RadioGroup
import com.prilavio.micromind.viewmodel.SortState

internal class SortTypeChangeListener(private val sortState: SortState) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.sort_by_name -> sortState.sortType = 0
            R.id.sort_by_change -> sortState.sortType = 2
            R.id.sort_by_create -> sortState.sortType = 1
        }
    }
}
