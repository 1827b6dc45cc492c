/*
 * Runnable that captures a callback and two strings and, when run, passes them in that order to
 * O000000o on the object returned by O000O0oO() of the dynamite service's O000000o field.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.ResultCallback;

final class O00oOoo0 implements Runnable {
   private final String O00000oO;
   private final String O00000oo;
   private final ResultCallback O00000o;
   private final AppMeasurementDynamiteService O0000O0o;

   O00oOoo0(AppMeasurementDynamiteService service, ResultCallback callback, String first, String second) {
      this.O0000O0o = service;
      this.O00000o = callback;
      this.O00000oO = first;
      this.O00000oo = second;
   }

   @Override
   public final void run() {
      this.O0000O0o.O000000o.O000O0oO().O000000o(this.O00000o, this.O00000oO, this.O00000oo);
   }
}
