/*
 * Each invocation returns the wrapped fragment, which may be null.
 */
package com.prilavio.micromind

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment?) : () -> Any? {
    override fun invoke(): Any? = fragment
}
