/*
 * Keeps a long property in the owning PreferenceSettings' preferences, using the property name as
 * the key and the constructor's default when the key has no value.
 */
package com.prilavio.micromind.utilities;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LongPreference implements ReadWriteProperty {
   final long defaultValue;

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      return PreferenceSettings.getPreferences((PreferenceSettings)thisRef).getLong(property.getName(), this.defaultValue);
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object newValue) {
      // Any Number is accepted and widened to long, so an Integer 7 is saved as 7L.
      long  value = ((Number)newValue).longValue();
      PreferenceSettings.getPreferences((PreferenceSettings)thisRef).edit().putLong(property.getName(), value).apply();
   }

    LongPreference(long defaultValue) {
      super();
      this.defaultValue = defaultValue;
   }
}
