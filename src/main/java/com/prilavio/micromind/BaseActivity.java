/*
 * Applies the saved language before resources load, offers subclasses a lazily created
 * PreferenceSettings, and controls the status bar icon colour. detectStatusBarMode tries
 * setMiuiStatusBarDarkMode first, then setMeizuStatusBarDarkMode, then the platform decor flags,
 * and stores the first one that worked in statusBarMode. applyStatusBarMode later reads that field
 * to undo the dark icons through the same path, so it only has an effect once detectStatusBarMode
 * has run.
 */
package com.prilavio.micromind;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavio.micromind.utilities.PreferenceSettings;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    static final KProperty[] preferencesDelegates;

    static {
        KProperty[] array = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseActivity.class), "preferences", "getPreferences()Lcom/prilavio/micromind/utilities/SharedPreferencesUtils;");
        Reflection.property1(reference);
        array[0] = reference;
        preferencesDelegates = array;
    }
    
    private final Lazy preferencesLazy;
    // 0: none, 1: MIUI flag, 2: Meizu flag, 3: system light status bar
    private int statusBarMode;

    public BaseActivity() {
        // LazyKt.lazy defers the factory call. The first getPreferences3 call creates the
        // PreferenceSettings, and later calls return that same object.
        this.preferencesLazy = LazyKt.lazy(ActivityPreferencesFactory.instance);
    }
    
    /**
     * Sets or clears one icon bit in a flags field of the window's LayoutParams, found by
     * reflection. Example: flags 0b0100 with a bit of 0b0001 give 0b0101 when dark and 0b0100
     * otherwise. Any lookup or access failure returns false, which makes detectStatusBarMode try
     * the next strategy.
     */
    public final boolean setMeizuStatusBarDarkMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final Class<WindowManager.LayoutParams> paramsClass = WindowManager.LayoutParams.class;
            final Field darkIconField = paramsClass.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            final Field meizuFlagsField = paramsClass.getDeclaredField("meizuFlags");
            darkIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            final int darkIconFlag = darkIconField.getInt(null);
            final int meizuFlags = meizuFlagsField.getInt(attributes);
            meizuFlagsField.setInt(attributes, dark ? meizuFlags | darkIconFlag : ~darkIconFlag & meizuFlags);
            // Edits to the LayoutParams only take effect once they are written back here.
            window.setAttributes(attributes);
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Looks up a LayoutParams class by name, reads its dark-mode flag and calls the window's
     * setExtraFlags reflectively. It passes the flag twice to set it, or 0 with the flag to clear
     * it. Returns true only if every lookup and the invoke succeed; the activity must be non-null
     * because its window is read first.
     */
    public final boolean setMiuiStatusBarDarkMode(final Activity activity, final boolean dark) {
        boolean result = false;
        final Window window = activity.getWindow();
        if (window == null) {
            return result;
        }
        final Class<? extends Window> windowClass = window.getClass();
        try {
            final Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            final int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            final Method method = windowClass.getMethod("setExtraFlags", new Class[] { Integer.TYPE, Integer.TYPE });
            if (dark) {
                method.invoke(window, new Object[] { darkModeFlag, darkModeFlag });
            }
            else {
                method.invoke(window, new Object[] { 0, darkModeFlag });
            }
            try {
                // From API 23 on, the decor view's system UI flags are switched in step with the
                // flag above.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                    }
                    else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }
            catch (Exception ex) {
                // the MIUI flag is already applied, so this still counts as success
            }
            result = true;
            return result;
        }
        catch (Exception ex) {
            return result;
        }
    }
    
    /**
     * Runs before the activity's resources are used, so the locale chosen here applies to every
     * string it loads. Saved language 0 selects Locale.CHINA, 1 selects Locale.TAIWAN, 2 selects
     * Locale.ENGLISH, and any other value selects the system's first preferred locale. A null
     * context reaches the superclass unchanged.
     */
    @Override
    protected void attachBaseContext(Context context) {
        if (context != null) {
            final int language = new PreferenceSettings().getLanguage();
            Locale locale = null;
            if (language != 0) {
                if (language == 1) {
                    locale = Locale.TAIWAN;
                }
                else if (language != 2) {
                    // LocaleList is only available from API 24, so older releases use
                    // Locale.getDefault().
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = LocaleList.getDefault().get(0);
                    }
                    else {
                        locale = Locale.getDefault();
                    }
                }
                else {
                    locale = Locale.ENGLISH;
                }
            }
            else {
                locale = Locale.CHINA;
            }
            Locale.setDefault(locale);
            final Resources resources = context.getResources();
            final Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            // Only the wrapped context carries the new configuration, so it must be the one passed
            // to the superclass.
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }
    
    public final PreferenceSettings getPreferences3() {
        final Lazy preferencesLazy = this.preferencesLazy;
        final KProperty kProperty = BaseActivity.preferencesDelegates[0];
        return (PreferenceSettings)preferencesLazy.getValue();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recolours the activity for theme 0 (light) or 1 (dark).
     */
    public abstract void applyTheme(int theme);
    
    /**
     * Undoes dark icons through the strategy that detectStatusBarMode recorded. With mode 0, or
     * before any detection, the window is left untouched.
     */
    public final void applyStatusBarMode(final Activity activity) {
        switch (this.statusBarMode) {
            case 3: {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
                break;
            }
            case 2: {
                this.setMeizuStatusBarDarkMode(activity.getWindow(), false);
                break;
            }
            case 1: {
                this.setMiuiStatusBarDarkMode(activity, false);
                break;
            }
        }
    }
    
    /**
     * Applies dark icons with the first strategy that succeeds and records its mode. Example: if
     * both reflective setters return false and SDK_INT is 23 or more, the decor flags are set and
     * 3 is returned; below 23 the result is 0 and no strategy is applied.
     */
    public final int detectStatusBarMode(final Activity activity) {
        final boolean miuiStatusBarDarkMode = this.setMiuiStatusBarDarkMode(activity, true);
        int mode = 1;
        if (!miuiStatusBarDarkMode) {
            if (this.setMeizuStatusBarDarkMode(activity.getWindow(), true)) {
                mode = 2;
            }
            else if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                mode = 3;
            }
            else {
                mode = 0;
            }
        }
        this.statusBarMode = mode;
        return mode;
    }
    
    /**
     * getIdentifier returns 0 when the platform has no status_bar_height dimension, and the height
     * is then reported as 0.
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
    
    public final void setTransparentStatusBar(final Activity activity) {
        final int sdkInt = Build.VERSION.SDK_INT;
        final Window window = activity.getWindow();
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        // Colour 0 has zero alpha, so the status bar is drawn fully transparent.
        window.setStatusBarColor(0);
    }
}
