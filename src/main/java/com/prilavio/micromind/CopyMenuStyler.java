/*
 * Fills in one popup menu item from its holder. It sets the label from a string resource, colors
 * the label from a color resource and attaches a LongPressAction as the callback. It reaches the
 * fragment through owner.outer.outer.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

final class CopyMenuStyler extends Lambda implements Function1 {

      @Override
      public Object invoke(Object value) {
         PopupMenuBuilder.ItemHolder scope = (PopupMenuBuilder.ItemHolder)value;
         scope.setLabel(this.owner.outer.outer.fragment.getResources().getString(2131755084));
         // With no context, as when the fragment is not attached, the check below throws a
         // NullPointerException before ContextCompat.getColor is called.
         Context context = this.owner.outer.outer.fragment.getContext();
         if(context == null) {
            Intrinsics.throwNpe();
         }

         scope.setLabelColor(ContextCompat.getColor(context, 2131034155));
         scope.setCallback(new LongPressAction(this));
         return Unit.INSTANCE;
     }

     CopyMenuStyler(MenuDialogBuilder owner) {
         super(1);
         this.owner = owner;
     }

     final MenuDialogBuilder owner;
}
