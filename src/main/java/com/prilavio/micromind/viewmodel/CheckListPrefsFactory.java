/*
 * Builds a new PreferenceSettings each time it is invoked. CheckableItemAdapter hands the shared
 * INSTANCE to LazyKt.lazy, so this runs once per adapter, on first use.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.prilavio.micromind.utilities.PreferenceSettings;

final class CheckListPrefsFactory extends Lambda implements Function0 {
    public static final CheckListPrefsFactory INSTANCE = new CheckListPrefsFactory();

    @Override
    public Object invoke() {
        return new PreferenceSettings();
    }

    CheckListPrefsFactory() {
        super(0);
    }
}
