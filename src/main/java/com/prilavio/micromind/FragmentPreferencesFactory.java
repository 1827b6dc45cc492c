/*
 * Zero-argument function object whose single shared instance is given to LazyKt.lazy in
 * BaseFragment; each invoke creates a new PreferenceSettings, which the lazy wrapper keeps per
 * fragment.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.utilities.PreferenceSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentPreferencesFactory extends Lambda implements Function0 {
    public final static FragmentPreferencesFactory instance;
    
    static {
        instance = new FragmentPreferencesFactory();
    }
    
    FragmentPreferencesFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return new PreferenceSettings();
    }
}
