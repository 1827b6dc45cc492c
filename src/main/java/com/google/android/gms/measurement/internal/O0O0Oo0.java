/*
 * Reads an O0O0OoO back out of a parcel. readHeader gives the object's end position. The loop
 * takes one int header per field, picks the target by the header's low 16 bits and reads that
 * field, until the position reaches end. Fields absent from the parcel keep their starting values:
 * null, or 0 for the type and the timestamp. Ids without a case go to skipField.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

public final class O0O0Oo0 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelUtils.readHeader(parcel);
      Long longValue = null;
      Float floatValue = null;
      String stringValue = null;
      String origin = null;
      Double doubleValue = null;
      long timestamp = 0L;
      int valueType = 0;

      String name = null;
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The id is header & 65535, so a header whose low 16 bits are 8 fills doubleValue,
         // whatever its upper bits hold.
         switch(65535 & header) {
         case 1:
            valueType = SafeParcelUtils.readInt(parcel, header);
            break;
         case 2:
            name = SafeParcelUtils.createString(parcel, header);
            break;
         case 3:
            timestamp = SafeParcelUtils.readLong(parcel, header);
            break;
         case 4:
            longValue = SafeParcelUtils.readLongObject(parcel, header);
            break;
         case 5:
            floatValue = SafeParcelUtils.readFloatObject(parcel, header);
            break;
         case 6:
            stringValue = SafeParcelUtils.createString(parcel, header);
            break;
         case 7:
            origin = SafeParcelUtils.createString(parcel, header);
            break;
         case 8:
            doubleValue = SafeParcelUtils.readDoubleObject(parcel, header);
            break;
         default:
            SafeParcelUtils.skipField(parcel, header);
         }
      }

      // Checked once after the loop, against the same end bound, before the object is built.
      SafeParcelUtils.enforceNoOverread(parcel, end);
      return new O0O0OoO(valueType, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
   }

   @Override
   public final Object[] newArray(int size) {
      return new O0O0OoO[size];
   }
}
