/*
 * Suspend routine that saves the given config and then resets the watermark preferences: turns
 * them on, sets the style to 0 and sets the text to an empty string.
 */
package com.prilavio.micromind.viewmodel

import com.prilavio.micromind.data.ConfigBean
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.utilities.SharedPreferencesUtils

/**
 * Coroutine body of [HomeViewModel.verifyUserState].
 */
suspend fun verifyUserStateContinuation(
    userRepository: ConfigRepository,
    preferences: SharedPreferencesUtils,
    it: ConfigBean,
) {
    // saveConfig deletes the row.
    userRepository.saveConfig(it)
    // These writes happen only after saveConfig returns; if it throws, the preferences are left
    // unchanged.
    preferences.setWatermark(true)
    preferences.setWatermarkStyel(0)
    preferences.setWatermarkValue("")
}
