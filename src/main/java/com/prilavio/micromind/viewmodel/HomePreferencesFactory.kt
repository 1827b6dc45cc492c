/*
 * Private singleton function that returns a new SharedPreferencesUtils on every call.
 */
package com.prilavio.micromind.viewmodel

import com.prilavio.micromind.utilities.SharedPreferencesUtils

private object HomePreferencesFactory : () -> SharedPreferencesUtils {
    override fun invoke() = SharedPreferencesUtils()
}
