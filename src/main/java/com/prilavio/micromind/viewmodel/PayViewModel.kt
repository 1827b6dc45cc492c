/*
 * Saves a new config built from a key and a code in a coroutine, then reports success to the
 * caller.
 */
package com.prilavio.micromind.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilavio.micromind.PayResultCallback
import com.prilavio.micromind.data.ConfigRepository
import kotlinx.coroutines.launch

class PayViewModel(
    private val configRepository: ConfigRepository,
) : ViewModel() {

    fun createConfig(key: String, code: String, callback: PayCallback) {
        viewModelScope.launch {
            configRepository.createConfig(key,code)
            (callback as PayResultCallback).onPaySuccess()
        }
    }

    /**
     * This interface is empty, but createConfig casts the callback to PayResultCallback, so
     * callers must pass an object that also implements that type.
     */
    interface PayCallback
}
