/*
 * A one-argument Kotlin lambda that fills in a popup-menu item. It sets the item's label text and
 * label colour from the fragment's resources, and attaches a PlaybackStartBlock as the item's
 * click callback. DialogSetupBlock creates it and hands it to addItem.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class ConfigureSnackbarBlock extends Lambda implements Function1 {
   @Override
   public Object invoke(Object p1) {
      PopupMenuBuilder.ItemHolder scope = (PopupMenuBuilder.ItemHolder)p1;
      String loadingMessage = this.outer.outer.owner.fragment.getResources().getString(2131755270);
      scope.setLabel(loadingMessage);
      Context context = this.outer.outer.owner.fragment.getContext();
      // Without an attached context the colour cannot be resolved, so the null branch below throws
      // NullPointerException through Intrinsics.throwNpe.
      if (context != null) {
         int loadingColor = ContextCompat.getColor(context, 2131034155);
         scope.setLabelColor(loadingColor);
         scope.setCallback(new PlaybackStartBlock(this));
         return Unit.INSTANCE;
      }

      Intrinsics.throwNpe();
      throw null;
   }

   ConfigureSnackbarBlock(DialogSetupBlock owner) {
      super(1);
      this.outer = owner;
   }

   final DialogSetupBlock outer;
}
