/*
 * Runs a sign-in step through a SignInClient built from ClientSettings and reports the outcome to
 * an O0000ooO callback cast to O00000Oo.O00000o0. O000000o(O0000ooO) must run first. It calls
 * O00000o on any earlier client and builds a new one on the handler's looper with this object as
 * both callbacks. It then either signs in or, with no scopes, posts O0000oo0 to report a code 4
 * result. onSignInComplete arrives on a binder thread and posts the response, so O00000Oo handles
 * it on the handler thread.
 */
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SignInApi;
import com.prilavio.micromind.viewmodel.SignInClient;
import com.prilavio.micromind.viewmodel.SignInClientImpl;
import com.prilavio.micromind.viewmodel.SignInOptions;
import com.prilavio.micromind.viewmodel.DefaultSignInCallbacks;
import com.prilavio.micromind.viewmodel.SignInResponse;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class O0000oOo extends DefaultSignInCallbacks implements com.google.android.gms.common.api.O00000oO, com.google.android.gms.common.api.O00000oo {
   /**
    * Factory shared by all instances; the constructor copies it into O00000o0, which builds each
    * new client.
    */
   private static com.google.android.gms.common.api.O000000o.O000000o_2<? extends SignInClient, SignInOptions> O0000OOo = SignInApi.clientFactory;
   private final Context O000000o;
   private final Handler O00000Oo;
   private com.google.android.gms.common.internal.ClientSettings O00000oO;
   private SignInClient O00000oo;
   private Set<Scope> O00000o;
   private final com.google.android.gms.common.api.O000000o.O000000o_2<? extends SignInClient, SignInOptions> O00000o0;
   /**
    * Set by O000000o(O0000ooO). Every result path casts it to O00000Oo.O00000o0 and calls it, so
    * it must be set before any result arrives.
    */
   O0000ooO O0000O0o;

   @WorkerThread
   public O0000oOo(Context context, Handler handler, @NonNull com.google.android.gms.common.internal.ClientSettings settings) {
      this.O000000o = context;
      this.O00000Oo = handler;
      Preconditions.checkNotNull(settings, "ClientSettings must not be null");
      this.O00000oO = settings;
      // These scopes later decide whether O000000o(O0000ooO) signs in or posts a failure.
      this.O00000o = settings.getScopes();
      this.O00000o0 = O0000OOo;
   }

   @WorkerThread
   final void O00000Oo(SignInResponse response) {
      // Checks the overall result first, then the resolve-account result in the response. The
      // callback gets the account data with the scopes only when both succeed, and otherwise the
      // failing AccountInfo. O00000o is then called on the client whatever the outcome.
      AccountInfo result = response.getConnectionResult();
      if (result.isSuccess()) {
         com.google.android.gms.common.internal.O0000oO accountResponse = response.getResolveAccountResponse();
         result = accountResponse.O00000oo();
         if (result.isSuccess()) {
            ((O00000Oo.O00000o0)this.O0000O0o).O000000o(accountResponse.O00000oO(), this.O00000o);
         } else {
            String description = String.valueOf(result);
            // The capacity is the description length plus 48, the exact length of the fixed prefix
            // text.
            Log.wtf("SignInCoordinator", (new StringBuilder(description.length() + 48)).append("Sign-in succeeded with resolve account failure: ").append(description).toString(), new Exception());
            ((O00000Oo.O00000o0)this.O0000O0o).O00000Oo(result);
         }
      } else {
         ((O00000Oo.O00000o0)this.O0000O0o).O00000Oo(result);
      }

      ((com.google.android.gms.common.internal.O00000Oo)this.O00000oo).O00000o();
   }

   /**
    * Ignores the cause code and calls O00000o on the client.
    */
   @Override
   @WorkerThread
   public final void O000000o(int cause) {
      ((com.google.android.gms.common.internal.O00000Oo)this.O00000oo).O00000o();
   }

   @Override
   @WorkerThread
   public final void O000000o(@NonNull AccountInfo result) {
      ((O00000Oo.O00000o0)this.O0000O0o).O00000Oo(result);
   }

   @Override
   @BinderThread
   public final void onSignInComplete(SignInResponse response) {
      // Binder-thread entry: the response is posted as O0000oo so O00000Oo runs on the handler's
      // thread.
      this.O00000Oo.post(new O0000oo(this, response));
   }

   @WorkerThread
   public final void O000000o(O0000ooO callbacks) {
      // Calls O00000o on any client from an earlier call before it is replaced.
      if (this.O00000oo != null) {
         ((com.google.android.gms.common.internal.O00000Oo)this.O00000oo).O00000o();
      }

      // The session id is this coordinator's identity hash, so each client it builds carries the
      // same id.
      this.O00000oO.setClientSessionId(Integer.valueOf(System.identityHashCode(this)));
      this.O00000oo = this.O00000o0.O000000o(this.O000000o, this.O00000Oo.getLooper(), this.O00000oO, this.O00000oO.getClientOptions(), this, this);
      // Stored before sign-in starts, because each result path calls it.
      this.O0000O0o = callbacks;
      // Null or empty scopes skip sign-in; the posted O0000oo0 then reports AccountInfo code 4 on
      // the handler thread.
      if (this.O00000o != null && !this.O00000o.isEmpty()) {
         ((SignInClientImpl)this.O00000oo).signInWithoutCallback();
      } else {
         this.O00000Oo.post(new O0000oo0(this));
      }
   }

   @Override
   @WorkerThread
   public final void O00000o0(@Nullable Bundle connectionHint) {
      ((SignInClientImpl)this.O00000oo).signIn(this);
   }

   /**
    * Does nothing until O000000o(O0000ooO) has built a client.
    */
   public final void O00000oo() {
      if (this.O00000oo != null) {
         ((com.google.android.gms.common.internal.O00000Oo)this.O00000oo).O00000o();
      }

   }
}
