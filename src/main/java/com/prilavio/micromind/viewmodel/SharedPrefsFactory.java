/*
 * Zero-argument function that returns a new PreferenceSettings on each call. DocumentAdapter2
 * passes INSTANCE to LazyKt.lazy, so it runs at most once per adapter.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.prilavio.micromind.utilities.PreferenceSettings;

final class SharedPrefsFactory extends Lambda implements Function0 {
    public static final SharedPrefsFactory INSTANCE = new SharedPrefsFactory();

    @Override
    public Object invoke() {
        return new PreferenceSettings();
    }

    SharedPrefsFactory() {
        super(0);
    }
}
