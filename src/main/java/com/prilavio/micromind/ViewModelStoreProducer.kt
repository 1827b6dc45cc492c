/*
 * Supplies the given activity's ViewModelStore as a function, so ViewModelLazy keeps its view
 * models in that activity's store.
 */
package com.prilavio.micromind

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
