/*
 * Reads an O0O0o0O back out of a parcel. The header gives the object's end position, and the loop
 * reads one field per int header, choosing the local by the header's low 16 bits, until that end
 * is reached. Ids 2 to 19 and 21 to 24 each fill one local; ids with no case, such as 1 or 20, go
 * to skipField. Locals absent from the parcel keep their starting values, which are not all zero
 * or false.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

import java.util.ArrayList;

public final class O0O0o implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelUtils.readHeader(parcel);
      long createdTimestamp = 0L;
      long activeTimestamp = 0L;
      long triggerTimeout = 0L;
      long timeToLive = 0L;
      long expiryTime = 0L;
      String name = null;
      String origin = null;
      String appId = null;
      String triggerEventName = null;
      String expiredEventName = null;
      String timeoutEventName = null;
      String triggerEventId = null;
      Boolean boxedValue = null;
      ArrayList<String> tags = null;
      String displayName = null;
      // Kept when id 11 is absent; -2147483648L equals Integer.MIN_VALUE widened to long.
      long creationTime = -2147483648L;
      // Three flags start true rather than false: this one (id 9), isTriggerEnabled (id 16) and
      // isEventActive (id 17).
      boolean active = true;
      boolean isEnabled = false;
      int priority = 0;
      boolean isTriggerEnabled = true;
      boolean isEventActive = true;
      boolean isDebug = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Every case ends in continue, which, like break, returns to the while test, so each
         // header is handled once.
         switch(65535 & header) {
         case 2:
            name = SafeParcelUtils.createString(parcel, header);
            continue;
         case 3:
            origin = SafeParcelUtils.createString(parcel, header);
            continue;
         case 4:
            appId = SafeParcelUtils.createString(parcel, header);
            continue;
         case 5:
            triggerEventName = SafeParcelUtils.createString(parcel, header);
            continue;
         case 6:
            createdTimestamp = SafeParcelUtils.readLong(parcel, header);
            continue;
         case 7:
            activeTimestamp = SafeParcelUtils.readLong(parcel, header);
            continue;
         case 8:
            expiredEventName = SafeParcelUtils.createString(parcel, header);
            continue;
         case 9:
            active = SafeParcelUtils.readBoolean(parcel, header);
            continue;
         case 10:
            isEnabled = SafeParcelUtils.readBoolean(parcel, header);
            continue;
         case 11:
            creationTime = SafeParcelUtils.readLong(parcel, header);
            continue;
         case 12:
            timeoutEventName = SafeParcelUtils.createString(parcel, header);
            continue;
         case 13:
            triggerTimeout = SafeParcelUtils.readLong(parcel, header);
            continue;
         case 14:
            timeToLive = SafeParcelUtils.readLong(parcel, header);
            continue;
         case 15:
            priority = SafeParcelUtils.readInt(parcel, header);
            continue;
         case 16:
            isTriggerEnabled = SafeParcelUtils.readBoolean(parcel, header);
            continue;
         case 17:
            isEventActive = SafeParcelUtils.readBoolean(parcel, header);
            continue;
         case 18:
            isDebug = SafeParcelUtils.readBoolean(parcel, header);
            continue;
         case 19:
            triggerEventId = SafeParcelUtils.createString(parcel, header);
            continue;
         case 21:
            boxedValue = SafeParcelUtils.readBooleanObject(parcel, header);
            continue;
         case 22:
            expiryTime = SafeParcelUtils.readLong(parcel, header);
            continue;
         case 23:
            // Id 23 is the only list field; it stays null when absent.
            tags = SafeParcelUtils.createStringList(parcel, header);
            continue;
         case 24:
            displayName = SafeParcelUtils.createString(parcel, header);
            continue;
         default:
            SafeParcelUtils.skipField(parcel, header);
            continue;
         }
      }

      SafeParcelUtils.enforceNoOverread(parcel, end);
      // With a String as the fourth argument, this resolves to the second O0O0o0O constructor,
      // which copies everything as read. The name is therefore not checked, and an empty origin is
      // kept rather than turned into null.
      return new O0O0o0O(name, origin, appId, triggerEventName, createdTimestamp, activeTimestamp, expiredEventName, active, isEnabled, creationTime, timeoutEventName, triggerTimeout, timeToLive, priority, isTriggerEnabled, isEventActive, isDebug, triggerEventId, boxedValue, expiryTime, tags, displayName);
   }

   @Override
   public final Object[] newArray(int size) {
      // Returns an O0O0o0O array of the given length, filled with nulls.
      return new O0O0o0O[size];
   }
}
