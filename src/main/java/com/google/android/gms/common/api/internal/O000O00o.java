/*
 * Call of type 4 built around a listener key and a Boolean TaskCompletionSource. doExecute removes
 * the key from the client's O0000Oo0 map and completes the task with false when no entry was
 * there. A failing status completes the task with an exception instead, and the tracker hook does
 * nothing.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavio.micromind.viewmodel.Feature;
import com.prilavio.micromind.viewmodel.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

public final class O000O00o extends ResultHandlingCall<Boolean> {
   private final O00000oo<?> O00000Oo;

   @Override
   public final void O000000o(@NonNull Status status) {
      this.resultHolder.trySetException(new com.google.android.gms.common.api.O00000Oo(status));
   }

   public O000O00o(O00000oo<?> listenerKey, TaskCompletionSource<Boolean> resultHolder) {
      super(4, resultHolder);
      this.O00000Oo = listenerKey;
   }

   @Override
   public final void O000000o(@NonNull O0000OOo tracker, boolean flag) {
   }

   @Override
   @Nullable
   public final Feature[] O00000Oo(O00000Oo.O000000o<?> client) {
      O0000oO holder = (O0000oO)client.O0000Oo0().get(this.O00000Oo);
      if (holder != null) {
         throw null;
      }
      return null;
   }

   @Override
   protected final void doExecute(O00000Oo.O000000o<?> client) {
      O0000oO holder = (O0000oO)client.O0000Oo0().remove(this.O00000Oo);
      if (holder != null) {
         client.O00000oo();
         throw null;
      } else {
         // Example: for a key that was never registered, remove returns null, so the task's result
         // is false.
         this.resultHolder.trySetResult(Boolean.valueOf(false));
      }

   }

   @Override
   public final boolean O00000o0(O00000Oo.O000000o<?> client) {
      O0000oO holder = (O0000oO)client.O0000Oo0().get(this.O00000Oo);
      if (holder != null) {
         throw null;
      }
      return false;
   }
}
