/*
 * Returns the viewModelStore of the wrapped supplier's result, which must be a
 * ViewModelStoreOwner.
 */
package com.prilavio.micromind

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val supplier: () -> Any?) : () -> Any? {
    override fun invoke(): Any = (supplier() as ViewModelStoreOwner).viewModelStore
}
