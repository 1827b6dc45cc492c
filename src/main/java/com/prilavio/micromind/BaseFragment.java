/*
 * Creates PreferenceSettings lazily for fragments on the first getPreferences2 call, through
 * FragmentPreferencesFactory. Every onResume hands the stored theme value to the subclass's
 * findViewById(int), and onDestroyView empties the view cache map when one exists.
 */
package com.prilavio.micromind;

import androidx.fragment.app.Fragment;

import com.prilavio.micromind.utilities.PreferenceSettings;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
    static final KProperty[] preferencesDelegates;

    static {
        KProperty[] array = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "preferences", "getPreferences()Lcom/prilavio/micromind/utilities/SharedPreferencesUtils;");
        Reflection.property1(reference);
        array[0] = reference;
        preferencesDelegates = array;
    }
    
    private HashMap findViewCache;
    private final Lazy preferencesLazy;

    public BaseFragment() {
        this.preferencesLazy = LazyKt.lazy(FragmentPreferencesFactory.instance);
    }
    
    /**
     * Does nothing while findViewCache is null.
     */
    public void clearFindViewByIdCache() {
        final HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    public final PreferenceSettings getPreferences2() {
        final Lazy preferencesLazy = this.preferencesLazy;
        final KProperty kProperty = BaseFragment.preferencesDelegates[0];
        return (PreferenceSettings)preferencesLazy.getValue();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }
    
    /**
     * This runs on every resume, not just the first, so the theme is re-read each time the
     * fragment returns. The first resume also triggers creation of the lazy PreferenceSettings.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.findViewById(this.getPreferences2().getTheme());
    }
    
    public abstract void findViewById(final int p0);
    
    /**
     * Returns 0 when the platform has no status_bar_height dimension.
     */
    public final int getStatusBarHeight() {
        final int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize;
        if (identifier > 0) {
            dimensionPixelSize = this.getResources().getDimensionPixelSize(identifier);
        }
        else {
            dimensionPixelSize = 0;
        }
        return dimensionPixelSize;
    }
}
