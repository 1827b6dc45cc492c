package com.prilavio.micromind.utilities

/**
 * The name the Kotlin callers give [PreferenceSettings].
 */
typealias SharedPreferencesUtils = PreferenceSettings
