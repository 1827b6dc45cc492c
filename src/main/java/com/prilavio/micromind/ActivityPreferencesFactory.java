package com.prilavio.micromind;

import com.prilavio.micromind.utilities.PreferenceSettings;
import com.prilavio.micromind.viewmodel.Function0;
import com.prilavio.micromind.viewmodel.LambdaBase;

/**
 * Shared stateless factory for the BaseActivity lazy preferences; every invoke builds a new
 * PreferenceSettings.
 */
final class ActivityPreferencesFactory extends LambdaBase implements Function0 {
    public final static ActivityPreferencesFactory instance;
    
    static {
        instance = new ActivityPreferencesFactory();
    }
    
    ActivityPreferencesFactory() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        // The Lazy wrapper calls this once, so each activity has its own settings object.
        return new PreferenceSettings();
    }
}
