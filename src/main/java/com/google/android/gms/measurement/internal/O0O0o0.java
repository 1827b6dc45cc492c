/*
 * Holds a name, origin, app id, timestamp and value in final fields. Construction requires a
 * non-empty name and app id and a non-null value, and leaves the origin unchecked.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.Preconditions;

final class O0O0o0 {

   final String O000000o;
   final String O00000Oo;
   final String O00000o0;
   final long   O00000o;
   final Object  O00000oO;

   O0O0o0(String name, String origin, String appId, long timestamp, Object value) {
      Preconditions.checkNotEmpty(name);
      Preconditions.checkNotEmpty(appId);
      Preconditions.checkNotNull(value);
      this.O000000o = name;
      this.O00000Oo = origin;
      this.O00000o0 = appId;
      this.O00000o = timestamp;
      this.O00000oO = value;
   }
}
