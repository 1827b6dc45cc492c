/*
 * Keeps weak maps of pending results and task completion sources, each with a Boolean flag, and
 * fails them in bulk with a status. O00000Oo fails only flagged entries with O00000Oo.O0000o00.
 * O00000o0 fails every entry with the lost-connection status from O0000ooo. O000000o() reports
 * whether anything is still tracked.
 */
package com.google.android.gms.common.api.internal;

import com.prilavio.micromind.viewmodel.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class O0000OOo {
   /**
    * Weak keys let an entry drop out once nothing else references its result.
    */
   private final Map<BasePendingResult<?>, Boolean> O000000o = Collections.synchronizedMap(new WeakHashMap<>());
   private final Map<TaskCompletionSource<?>, Boolean> O00000Oo_3 = Collections.synchronizedMap(new WeakHashMap<>());

   // Fails the tracked results with the status; unless includeAll is set, only entries flagged true are failed
   private final void O000000o(boolean includeAll, Status status) {
      HashMap<BasePendingResult<?>, Boolean> results;
      // Copies each map under its own lock and works on the copies, so the failing calls run
      // without the map lock and changes made meanwhile do not disturb the loops.
      synchronized(this.O000000o) {
         results = new HashMap<>(this.O000000o);
      }

      HashMap<TaskCompletionSource<?>, Boolean> tasks;
      synchronized(this.O00000Oo_3) {
         tasks = new HashMap<>(this.O00000Oo_3);
      }

      for (Map.Entry<BasePendingResult<?>, Boolean> entry : results.entrySet()) {
         if (includeAll || (Boolean)entry.getValue()) {
            ((BasePendingResult)entry.getKey()).O00000Oo(status);
         }
      }

      for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasks.entrySet()) {
         if (includeAll || (Boolean)entry.getValue()) {
            ((TaskCompletionSource)entry.getKey()).trySetException(new com.google.android.gms.common.api.O00000Oo(status));
         }
      }
   }

   final boolean O000000o() {
      return !this.O000000o.isEmpty() || !this.O00000Oo_3.isEmpty();
   }

   public final void O00000Oo() {
      this.O000000o(false, O00000Oo.O0000o00);
   }

   public final void O00000o0() {
      this.O000000o(true, O0000ooo.O000000o);
   }
}
