/*
 * Tracks whether the app process is in the background and tells registered listeners when that
 * changes. One shared instance is registered once with the Application for activity lifecycle and
 * component callbacks. onTrimMemory at level 20 flips the background flag to true, and
 * onActivityCreated or onActivityResumed flips it back to false. Each real flip calls every
 * listener with the new value under the instance's lock. O000000o(boolean) returns the flag,
 * seeding it once from the process importance reported by ActivityManager if no callback has set
 * it yet.
 */
package com.google.android.gms.common.api.internal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class O000000o implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
   private static final O000000o O0000OOo = new O000000o();
   /**
    * Background flag. compareAndSet on it means listeners are called only on an actual transition,
    * so repeated trim or resume events notify nothing.
    */
   private final AtomicBoolean O00000o = new AtomicBoolean();
   /**
    * Set once the background flag has a known value, from a callback or from the importance check,
    * so later reads skip the ActivityManager query.
    */
   private final AtomicBoolean O00000oO = new AtomicBoolean();
   private final ArrayList<O000000o_2> O00000oo = new ArrayList<>();
   /**
    * Guards O000000o(Application) so the callbacks are added to the Application at most once; it
    * is read and written only under the instance lock.
    */
   private boolean O0000O0o = false;

   @TargetApi(16)
   public final boolean O000000o(boolean ignored) {
      if (!this.O00000oO.get()) {
         // getAndSet below lets only one caller seed the flag, even if several threads pass the
         // first check together.
         ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
         ActivityManager.getMyMemoryState(info);
         // importance above 100 (IMPORTANCE_FOREGROUND) means the process is not in the foreground
         if (!this.O00000oO.getAndSet(true) && info.importance > 100) {
            this.O00000o.set(true);
         }
      }

      return this.O00000o.get();
   }

   private O000000o() {
   }

   public static O000000o O000000o() {
      return O0000OOo;
   }

   public static void O000000o(Application application) {
      // Locks on the shared instance, the same lock that notification and listener registration
      // use.
      synchronized(O0000OOo) {
         if (!O0000OOo.O0000O0o) {
            application.registerActivityLifecycleCallbacks(O0000OOo);
            application.registerComponentCallbacks(O0000OOo);
            O0000OOo.O0000O0o = true;
         }
      }
   }

   /**
    * Calls each listener in registration order while holding the lock, so a listener added during
    * a notification waits until it ends. A listener that throws stops the rest from being called.
    */
   private final void O00000Oo(boolean inBackground) {
      synchronized(O0000OOo) {
         ArrayList<O000000o_2> listeners = this.O00000oo;
         int size = listeners.size();
         int index = 0;

         while(index < size) {
            Object listener = listeners.get(index);
            ++index;
            ((O000000o.O000000o_2)listener).O000000o(inBackground);
         }
      }
   }

   public final void O000000o(O000000o.O000000o_2 listener) {
      synchronized(O0000OOo) {
         this.O00000oo.add(listener);
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // Example: after a trim to UI hidden the flag is true; the first activity event swaps it to
      // false and notifies with false, and a second event finds it false and notifies nothing.
      boolean changed = this.O00000o.compareAndSet(true, false);
      this.O00000oO.set(true);
      if (changed) {
         this.O00000Oo(false);
      }

   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      boolean changed = this.O00000o.compareAndSet(true, false);
      this.O00000oO.set(true);
      if (changed) {
         this.O00000Oo(false);
      }

   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
   }

   @Override
   public final void onLowMemory() {
   }

   @Override
   public final void onTrimMemory(int level) {
      // 20 is TRIM_MEMORY_UI_HIDDEN: the app's UI is no longer visible
      if (level == 20 && this.O00000o.compareAndSet(false, true)) {
         // Marks the state as known so a later O000000o(boolean) skips the importance query.
         this.O00000oO.set(true);
         this.O00000Oo(true);
      }

   }

   public interface O000000o_2 {
      void O000000o(boolean inBackground);
   }
}
