/*
 * Extends O0000OoO with two abstract methods that take a client: one returns a nullable Feature
 * array and one returns a boolean.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

import com.prilavio.micromind.viewmodel.Feature;

public abstract class O0000oOO extends O0000OoO {
   public O0000oOO(int type) {
      super(type);
   }

   @Nullable
   public abstract Feature[] O00000Oo(O00000Oo.O000000o<?> client);

   public abstract boolean O00000o0(O00000Oo.O000000o<?> client);
}
