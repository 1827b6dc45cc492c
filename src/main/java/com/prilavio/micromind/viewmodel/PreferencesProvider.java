/*
 * Zero-argument function object that returns a new PreferenceSettings on each invoke;
 * WebDavBackupManager hands it to a lazy delegate, so the settings are built on first use.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.prilavio.micromind.utilities.PreferenceSettings;

final class PreferencesProvider extends Lambda implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public Object invoke() {
        return new PreferenceSettings();
    }

    PreferencesProvider() {
        super(0);
    }
}
