/*
 * Gathers one result for each key and completes a task once all of them have arrived. Each key
 * starts with a null entry, and a counter tracks how many results are still pending. The last
 * arrival completes the task with the message map when every result succeeded, or with an
 * exception that holds the result map when any result failed.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.prilavio.micromind.viewmodel.TaskCompletionSource;

import java.util.Map;
import java.util.Set;

public final class O000O0Oo {
   private ArrayMap<O000O0OO<?>, AccountInfo> O000000o;
   private int O00000o;
   private ArrayMap<O000O0OO<?>, String> O00000Oo;
   private boolean O00000oO;
   private TaskCompletionSource<Map<O000O0OO<?>, String>> O00000o0;

   /**
    * Waits for one result for each of the keys; the task is completed through the given source.
    */
   public O000O0Oo(Iterable<O000O0OO<?>> keys, TaskCompletionSource<Map<O000O0OO<?>, String>> task) {
      this.O000000o = new ArrayMap<>();
      this.O00000Oo = new ArrayMap<>();
      for (O000O0OO<?> key : keys) {
         this.O000000o.put(key, null);
      }
      // The pending count is the number of distinct keys, because duplicate keys share one map
      // entry.
      this.O00000o = this.O000000o.size();
      this.O00000o0 = task;
   }

   public final Set<O000O0OO<?>> O000000o() {
      return this.O000000o.keySet();
   }

   /**
    * Each call counts down once and never checks that the key was still pending, so every key has
    * to be reported exactly once for the task to complete when the last one arrives.
    */
   public final void O000000o(O000O0OO<?> key, AccountInfo result, @Nullable String message) {
      this.O000000o.put(key, result);
      this.O00000Oo.put(key, message);
      --this.O00000o;
      if (!result.isSuccess()) {
         this.O00000oO = true;
      }

      // once every pending result has arrived, complete the task
      if (this.O00000o == 0) {
         if (this.O00000oO) {
            // The exception receives the whole result map, successes included.
            com.google.android.gms.common.api.O00000o0 exception = new com.google.android.gms.common.api.O00000o0(this.O000000o);
            this.O00000o0.setException(exception);
         } else {
            this.O00000o0.setResult(this.O00000Oo);
         }
      }

   }
}
