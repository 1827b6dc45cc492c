/*
 * Reads and writes an int property as a preference keyed by the property's name, on the owning
 * PreferenceSettings' preferences, and returns the default when nothing is stored.
 */
package com.prilavio.micromind.utilities;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPreference implements ReadWriteProperty {
   final int defaultValue;

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      return PreferenceSettings.getPreferences((PreferenceSettings)thisRef).getInt(property.getName(), this.defaultValue);
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object newValue) {
      // Any Number is accepted and narrowed, so a Long of 2^32+5 would be stored as 5.
      int  value = ((Number)newValue).intValue();
      PreferenceSettings.getPreferences((PreferenceSettings)thisRef).edit().putInt(property.getName(), value).apply();
   }

    IntPreference(int defaultValue) {
      super();
      this.defaultValue = defaultValue;
   }
}
