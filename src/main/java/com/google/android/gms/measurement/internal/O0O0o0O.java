/*
 * Parcelable record of 22 fields covering names, timestamps, flags, a priority, an optional
 * Boolean and a list of strings. writeToParcel writes them under ids 2 to 19 and 21 to 24, the ids
 * that O0O0o, its CREATOR, reads back. Two constructors take the same 22 values in different
 * orders. The first checks the name and turns an empty origin into null; the second copies every
 * argument unchanged and is the one the creator calls.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.prilavio.micromind.viewmodel.AbstractSafeParcelable;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SafeParcelUtils;

import java.util.List;

public final class O0O0o0O extends AbstractSafeParcelable {

   public static final Parcelable.Creator<O0O0o0O> CREATOR = new O0O0o();
   public final String O00000o;
   public final String O00000oO;
   public final String O00000oo;
   /**
    * Written as id 11; the first constructor takes it as its fourth argument, the second as its
    * tenth.
    */
   public final long O0000o00;
   public final String O0000O0o;
   public final long O0000OOo;
   public final long O0000Oo0;
   public final String O0000Oo;
   public final boolean O0000OoO_2;
   public final boolean O0000Ooo;
   public final String O0000o0;
   public final long O0000o0O;
   public final long O0000o0o;
   public final int O0000o;
   public final boolean O0000oO0;
   public final boolean O0000oO;
   public final boolean O0000oOO;
   public final String O0000oOo;
   /**
    * Nullable, unlike the other flags, and written as id 21.
    */
   public final Boolean O0000oo0;
   public final long O0000oo;
   public final List<String> O0000ooO;
   public final String O0000ooo;

   /**
    * Checks that the name is non-empty and normalizes the origin; all other arguments are stored
    * unchanged. creationTime comes fourth here but tenth in the other constructor, so callers must
    * match the order.
    */
   O0O0o0O(String name, String origin, String appId, long creationTime, String triggerEventName, long createdTimestamp, long activeTimestamp, String expiredEventName, boolean active, boolean isEnabled, String timeoutEventName, long triggerTimeout, long timeToLive, int priority, boolean isTriggerEnabled, boolean isEventActive, boolean isDebug, String triggerEventId, Boolean boxedValue, long expiryTime, List<String> tags, String displayName) {
      Preconditions.checkNotEmpty(name);
      this.O00000o = name;
      String checkedOrigin;
      // TextUtils.isEmpty is true for null and for a zero-length string, so an origin of "" is
      // stored as null while "app" is kept.
      if(TextUtils.isEmpty(origin)) {
         checkedOrigin = null;
      } else {
         checkedOrigin = origin;
      }

      this.O00000oO = checkedOrigin;
      this.O00000oo = appId;
      this.O0000o00 = creationTime;
      this.O0000O0o = triggerEventName;
      this.O0000OOo = createdTimestamp;
      this.O0000Oo0 = activeTimestamp;
      this.O0000Oo = expiredEventName;
      this.O0000OoO_2 = active;
      this.O0000Ooo = isEnabled;
      this.O0000o0 = timeoutEventName;
      this.O0000o0O = triggerTimeout;
      this.O0000o0o = timeToLive;
      this.O0000o = priority;
      this.O0000oO0 = isTriggerEnabled;
      this.O0000oO = isEventActive;
      this.O0000oOO = isDebug;
      this.O0000oOo = triggerEventId;
      this.O0000oo0 = boxedValue;
      this.O0000oo = expiryTime;
      this.O0000ooO = tags;
      this.O0000ooo = displayName;
   }

   /**
    * Performs no checks. Values read by O0O0o, including defaults for absent ids such as
    * -2147483648L for creationTime, land in the fields as they are.
    */
   O0O0o0O(String name, String origin, String appId, String triggerEventName, long createdTimestamp, long activeTimestamp, String expiredEventName, boolean active, boolean isEnabled, long creationTime, String timeoutEventName, long triggerTimeout, long timeToLive, int priority, boolean isTriggerEnabled, boolean isEventActive, boolean isDebug, String triggerEventId, Boolean boxedValue, long expiryTime, List<String> tags, String displayName) {
      this.O00000o = name;
      this.O00000oO = origin;
      this.O00000oo = appId;
      this.O0000O0o = triggerEventName;
      this.O0000OOo = createdTimestamp;
      this.O0000Oo0 = activeTimestamp;
      this.O0000Oo = expiredEventName;
      this.O0000OoO_2 = active;
      this.O0000Ooo = isEnabled;
      this.O0000o00 = creationTime;
      this.O0000o0 = timeoutEventName;
      this.O0000o0O = triggerTimeout;
      this.O0000o0o = timeToLive;
      this.O0000o = priority;
      this.O0000oO0 = isTriggerEnabled;
      this.O0000oO = isEventActive;
      this.O0000oOO = isDebug;
      this.O0000oOo = triggerEventId;
      this.O0000oo0 = boxedValue;
      this.O0000oo = expiryTime;
      this.O0000ooO = tags;
      this.O0000ooo = displayName;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The incoming flags value is not read; the variable is reused to hold the header start that
      // finishObjectHeader needs.
      flags = SafeParcelUtils.beginObjectHeader(parcel);
      SafeParcelUtils.writeString(parcel, 2, this.O00000o, false);
      SafeParcelUtils.writeString(parcel, 3, this.O00000oO, false);
      SafeParcelUtils.writeString(parcel, 4, this.O00000oo, false);
      SafeParcelUtils.writeString(parcel, 5, this.O0000O0o, false);
      SafeParcelUtils.writeLong(parcel, 6, this.O0000OOo);
      SafeParcelUtils.writeLong(parcel, 7, this.O0000Oo0);
      SafeParcelUtils.writeString(parcel, 8, this.O0000Oo, false);
      SafeParcelUtils.writeBoolean(parcel, 9, this.O0000OoO_2);
      SafeParcelUtils.writeBoolean(parcel, 10, this.O0000Ooo);
      SafeParcelUtils.writeLong(parcel, 11, this.O0000o00);
      SafeParcelUtils.writeString(parcel, 12, this.O0000o0, false);
      SafeParcelUtils.writeLong(parcel, 13, this.O0000o0O);
      SafeParcelUtils.writeLong(parcel, 14, this.O0000o0o);
      SafeParcelUtils.writeInt(parcel, 15, this.O0000o);
      SafeParcelUtils.writeBoolean(parcel, 16, this.O0000oO0);
      SafeParcelUtils.writeBoolean(parcel, 17, this.O0000oO);
      SafeParcelUtils.writeBoolean(parcel, 18, this.O0000oOO);
      SafeParcelUtils.writeString(parcel, 19, this.O0000oOo, false);
      // No id 20 is written, matching the reader, which has no case for it.
      SafeParcelUtils.writeBooleanObject(parcel, 21, this.O0000oo0, false);
      SafeParcelUtils.writeLong(parcel, 22, this.O0000oo);
      SafeParcelUtils.writeStringList(parcel, 23, this.O0000ooO, false);
      SafeParcelUtils.writeString(parcel, 24, this.O0000ooo, false);
      // Closes the header begun above, using the position saved in flags.
      SafeParcelUtils.finishObjectHeader(parcel, flags);
   }
}
