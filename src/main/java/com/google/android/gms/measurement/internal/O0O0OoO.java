/*
 * Holds a named value with a timestamp and an origin, keeping the number or text in typed fields:
 * a Long, a Double or a String. Instances come from a parcel through CREATOR, from an O0O0o0, or
 * from a name plus an Object sorted by runtime type; the last two set the type to 2. writeToParcel
 * emits ids 1 to 8, the same ids O0O0Oo0 reads back, and O000000o hands the value out as a plain
 * Object.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0O0OoO extends AbstractSafeParcelable {

   public static final Parcelable.Creator<O0O0OoO> CREATOR = new O0O0Oo0();
   private final int O00000o;
   public final String O00000oO;
   public final long O00000oo;
   public final Long  O0000O0o;
   public final Double  O0000Oo;
   public final String O0000OOo;
   public final String O0000Oo0;

   O0O0OoO(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
      this.O00000o = valueType;
      this.O00000oO = name;
      this.O00000oo = timestamp;
      this.O0000O0o = longValue;
      // Any other type takes the parcel's double as is and drops the float. Type 2 with floatValue
      // 1.5f and doubleValue null leaves the Double null, while type 1 with 1.5f stores 1.5.
      if(this.O00000o == 1) {
         // type 1 carries the number in the float field
         Double converted;
         if (floatValue != null) {
            converted = Double.valueOf(floatValue.doubleValue());
         } else {
            converted = null;
         }

         this.O0000Oo = converted;
      } else {
         this.O0000Oo = doubleValue;
      }

      this.O0000OOo = stringValue;
      this.O0000Oo0 = origin;
   }

   /**
    * Feeds O0O0o0's O00000o0 in as the name, O00000o as the timestamp, O00000oO as the value and
    * O00000Oo as the origin, so that value must be a Long, String or Double.
    */
   O0O0OoO(O0O0o0 data) {
      this(data.O00000o0, data.O00000o, data.O00000oO, data.O00000Oo);
   }

   /**
    * Name-only form: type 2, timestamp 0 and every value field null, so O000000o returns null.
    */
   O0O0OoO(String name) {
      Preconditions.checkNotEmpty(name);
      this.O00000o = 2;
      this.O00000oO = name;
      this.O00000oo = 0L;
      this.O0000O0o = null;
      this.O0000Oo = null;
      this.O0000OOo = null;
      this.O0000Oo0 = null;
   }

   O0O0OoO(String name, long timestamp, Object value, String origin) {
      Preconditions.checkNotEmpty(name);
      this.O00000o = 2;
      this.O00000oO = name;
      this.O00000oo = timestamp;
      this.O0000Oo0 = origin;
      // At most one typed field gets the value. An Integer 5, for instance, matches no branch and
      // throws, since only Long, String and Double are accepted.
      if(value == null) {
         this.O0000O0o = null;
         this.O0000Oo = null;
         this.O0000OOo = null;
      } else if(value instanceof Long) {
         this.O0000O0o = (Long) value;
         this.O0000Oo = null;
         this.O0000OOo = null;
      } else if(value instanceof String) {
         this.O0000O0o = null;
         this.O0000Oo = null;
         this.O0000OOo = (String) value;
      } else if(value instanceof Double) {
         this.O0000O0o = null;
         this.O0000Oo = (Double) value;
         this.O0000OOo = null;
      } else {
         throw new IllegalArgumentException("User attribute given of un-supported type");
      }
   }

   /**
    * Checks Long, then Double, then String and returns the first non-null one. An object with Long
    * null and Double 2.0 yields 2.0; with all three null it yields null.
    */
   public final Object O000000o() {
      Object value = this.O0000O0o;
      if(value == null) {
         Double doubleValue = this.O0000Oo;
         value = doubleValue;
         if(doubleValue == null) {
            String stringValue = this.O0000OOo;
            value = stringValue;
            if(stringValue == null) {
               value = null;
            }
         }
      }

      return value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = SafeParcelUtils.beginObjectHeader(parcel);
      SafeParcelUtils.writeInt(parcel, 1, this.O00000o);
      SafeParcelUtils.writeString(parcel, 2, this.O00000oO, false);
      SafeParcelUtils.writeLong(parcel, 3, this.O00000oo);
      SafeParcelUtils.writeLongObject(parcel, 4, this.O0000O0o, false);
      // Field 5 always goes out as null; the Double value travels as field 8.
      SafeParcelUtils.writeFloatObject(parcel, 5, null, false);
      SafeParcelUtils.writeString(parcel, 6, this.O0000OOo, false);
      SafeParcelUtils.writeString(parcel, 7, this.O0000Oo0, false);
      SafeParcelUtils.writeDoubleObject(parcel, 8, this.O0000Oo, false);
      SafeParcelUtils.finishObjectHeader(parcel, headerStart);
   }
}
