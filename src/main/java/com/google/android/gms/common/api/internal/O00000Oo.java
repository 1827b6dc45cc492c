package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Runs the calls of each API on its client from one handler: a call waits until its client is
 * connected, and a client left with no calls is disconnected after an idle time that is shorter
 * while the app is in the background.
 */
public class O00000Oo implements Handler.Callback {
   /**
    * Failure given to calls still waiting when the user signs out.
    */
   public static final Status O0000o00 = new Status(4, "Sign-out occurred while this API call was in progress.");
   // message 1: the app went to or left the background; message 2: idle check of a client
   final Handler O0000Ooo;
   /**
    * This is the idle time before an unused client is disconnected: 300000 ms (5 min) in the
    * foreground and 10000 ms (10 s) in the background.
    */
   private long O000000o = 300000L;

   O00000Oo(Looper looper) {
      this.O0000Ooo = new Handler(looper, this);
      com.google.android.gms.common.api.internal.O000000o.O000000o().O000000o(new O0000Ooo(this));
   }

   @Override
   public boolean handleMessage(Message msg) {
      switch (msg.what) {
         case 1:
            // obj is a Boolean, and true shortens the idle time. Only idle checks scheduled after
            // this see the new value.
            this.O000000o = (Boolean) msg.obj ? 10000L : 300000L;
            return true;
         case 2:
            O000000o<?> client = (O000000o<?>) msg.obj;
            // The client is disconnected only when no call waits and the O0000OOo check is false.
            // Otherwise it stays connected and no new idle check is scheduled here.
            if (client.O00000o.isEmpty() && !client.O0000OOo.O000000o()) {
               ((com.google.android.gms.common.internal.O00000Oo) client.O00000Oo_3).O00000o();
               // With the flag cleared, the next call queues and reconnects instead of running at
               // once.
               client.O0000Oo = false;
            }
            return true;
         default:
            return false;
      }
   }

   /**
    * One API's client with the calls waiting for it; its connection callbacks are handled on the
    * manager's handler.
    */
   public static final class O000000o<O extends com.google.android.gms.common.api.O000000o.O00000o>
         implements com.google.android.gms.common.api.O00000oO, com.google.android.gms.common.api.O00000oo {
      final O00000Oo O0000O0o;
      final com.google.android.gms.common.api.O000000o.O00000oo O00000Oo_3;
      final Queue<O0000OoO> O00000o = new LinkedList<>();
      final O0000OOo O0000OOo = new O0000OOo();
      private final Map<O00000oo<?>, O0000oO> O00000oO = new HashMap<>();
      private boolean O0000Oo;

      O000000o(O00000Oo manager, com.google.android.gms.common.api.O00000o<O> api) {
         this.O0000O0o = manager;
         this.O00000Oo_3 = api.O000000o(manager.O0000Ooo.getLooper(), this);
      }

      /**
       * The listeners registered through this client, by key.
       */
      public final Map<O00000oo<?>, O0000oO> O0000Oo0() {
         return this.O00000oO;
      }

      public final com.google.android.gms.common.api.O000000o.O00000oo O00000oo() {
         return this.O00000Oo_3;
      }

      /**
       * Runs the call at once when connected; otherwise it waits, and the first waiting call
       * connects the client.
       */
      final void O000000o(O0000OoO call) {
         if (this.O0000Oo) {
            O00000Oo(call);
            return;
         }
         this.O00000o.add(call);
         // Only the call that makes the queue non-empty starts the connect. Later calls just wait,
         // so one connect is in flight at a time.
         if (this.O00000o.size() == 1) {
            ((com.google.android.gms.common.internal.O00000Oo) this.O00000Oo_3).O000000o(new O00000o0(this));
         }
      }

      private boolean O00000Oo(O0000OoO call) {
         call.O000000o(this.O0000OOo, this.O00000Oo_3.O00000Oo());
         try {
            call.O000000o(this);
            return true;
         } catch (DeadObjectException e) {
            O000000o(1);
            ((com.google.android.gms.common.internal.O00000Oo) this.O00000Oo_3).O00000o();
            return false;
         }
      }

      @Override
      public final void O00000o0(Bundle connectionHint) {
         // Posting keeps every queue and flag change on the manager's handler thread, whatever
         // thread the callback arrives on.
         this.O0000O0o.O0000Ooo.post(new O0000o0(this));
      }

      @Override
      public final void O000000o(int cause) {
         this.O0000O0o.O0000Ooo.post(new O0000o00(this));
      }

      /**
       * The client could not connect: the waiting calls fail.
       */
      @Override
      public final void O000000o(final AccountInfo result) {
         this.O0000O0o.O0000Ooo.post(new Runnable() {
            @Override
            public void run() {
               // Every waiting call fails with the same status, and the queue ends empty.
               Status status = new Status(17, "Connection failed with: " + result);
               while (!O00000o.isEmpty()) {
                  O00000o.remove().O000000o(status);
               }
            }
         });
      }

      /**
       * Connected: runs the waiting calls, then checks for idleness after the idle time.
       */
      final void O0000o0() {
         // The flag is set before draining, so a call added during the drain runs at once instead
         // of queuing.
         this.O0000Oo = true;
         while (!this.O00000o.isEmpty()) {
            if (!O00000Oo(this.O00000o.remove())) {
               // A dead service stops the drain. The remaining calls stay queued, and no idle
               // check is scheduled.
               return;
            }
         }
         Handler handler = this.O0000O0o.O0000Ooo;
         // The idle time is read now, so a later change of background state does not move this
         // check.
         handler.sendMessageDelayed(handler.obtainMessage(2, this), this.O0000O0o.O000000o);
      }

      /**
       * Connection lost: the results still awaited fail.
       */
      final void O0000o00() {
         this.O0000Oo = false;
         this.O0000OOo.O00000o0();
      }
   }

   /**
    * Takes a client from bound to connected: asks for the service once bound, after sign-in when
    * the client needs it.
    */
   static final class O00000o0 implements O0000ooO, com.google.android.gms.common.internal.O00000Oo.O00000o0 {
      private final O000000o<?> O000000o;

      O00000o0(O000000o<?> client) {
         this.O000000o = client;
      }

      @Override
      public final void O000000o(AccountInfo result) {
         if (!result.isSuccess()) {
            this.O000000o.O000000o(result);
         } else if (!this.O000000o.O00000Oo_3.O00000Oo()) {
            // A client that needs no sign-in goes straight to asking for the service, with no
            // accessor and no scopes.
            O000000o((com.google.android.gms.common.internal.O0000Ooo) null, Collections.<Scope>emptySet());
         }
      }

      /**
       * Sign-in is done: asks for the service with the signed-in account's scopes.
       */
      final void O000000o(com.google.android.gms.common.internal.O0000Ooo accessor, Set<Scope> scopes) {
         // Null scopes, or a missing accessor for a client that needs one, fail the connection
         // instead of reaching the broker.
         if (scopes == null || (accessor == null && this.O000000o.O00000Oo_3.O00000Oo())) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            O00000Oo(new AccountInfo(4, null, null));
            return;
         }
         ((com.google.android.gms.common.internal.O00000Oo) this.O000000o.O00000Oo_3).O000000o(accessor, scopes);
      }

      final void O00000Oo(AccountInfo result) {
         this.O000000o.O000000o(result);
      }
   }
}
