/*
 * Zero-argument function object whose single shared instance is handed to LazyKt.lazy in
 * BaseActivity; each invoke builds a new PreferenceSettings, which the lazy wrapper then keeps per
 * activity.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.utilities.PreferenceSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityPreferencesFactory extends Lambda implements Function0 {
    public final static ActivityPreferencesFactory instance;
    
    static {
        instance = new ActivityPreferencesFactory();
    }
    
    ActivityPreferencesFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return new PreferenceSettings();
    }
}
