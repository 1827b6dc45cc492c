/*
 * Maps a String property onto a preference entry named after the property, on the owning
 * PreferenceSettings' preferences, and uses the constructor's default when the entry is missing.
 */
package com.prilavio.micromind.utilities;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringPreference implements ReadWriteProperty {
   final String defaultValue;

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      return PreferenceSettings.getPreferences((PreferenceSettings)thisRef).getString(property.getName(), this.defaultValue);
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object newValue) {
      // A null value passes this cast unchanged and is handed to putString.
      String  value = (String)newValue;
      PreferenceSettings.getPreferences((PreferenceSettings)thisRef).edit().putString(property.getName(), value).apply();
   }

    StringPreference(String defaultValue) {
      super();
      this.defaultValue = defaultValue;
   }
}
