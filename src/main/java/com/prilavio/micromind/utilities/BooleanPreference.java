/*
 * Stores a boolean property under its own property name in the preferences of the owning
 * PreferenceSettings, and falls back to the constructor's default when the key is absent.
 */
package com.prilavio.micromind.utilities;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPreference implements ReadWriteProperty {
   final boolean defaultValue;

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      return PreferenceSettings.getPreferences((PreferenceSettings)thisRef).getBoolean(property.getName(), this.defaultValue);
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object newValue) {
      // Unboxing throws a NullPointerException if null is assigned.
      boolean value = (Boolean)newValue;
      PreferenceSettings.getPreferences((PreferenceSettings)thisRef).edit().putBoolean(property.getName(), value).apply();
   }

    BooleanPreference(boolean defaultValue) {
      super();
      this.defaultValue = defaultValue;
   }
}
