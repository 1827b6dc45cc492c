package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.O0000O0o;
import com.google.android.gms.common.api.O0000Oo0;
import com.google.android.gms.common.api.Status;

/**
 * A pending result that is set once; a failure does not replace a result already set.
 */
public abstract class BasePendingResult<R extends O0000Oo0> extends O0000O0o<R> {
   private R O000000o;

   /**
    * The result that stands for a failure with the given status.
    */
   protected abstract R O000000o(Status status);

   public final synchronized void O00000Oo(Status status) {
      // synchronized makes the null check and the set one step, so the first status to arrive
      // wins.
      if (this.O000000o == null) {
         this.O000000o = O000000o(status);
      }
   }
}
