/*
 * A one-argument Kotlin lambda that configures a popup-menu section: it titles the section from a
 * string resource of the owner's fragment and adds one item, configured by a
 * ConfigureSnackbarBlock that keeps this block as its outer link.
 */
package com.prilavio.micromind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

final class DialogSetupBlock extends Lambda implements Function1 {
   @Override
   public Object invoke(Object p1) {
      PopupMenuBuilder.SectionHolder scope = (PopupMenuBuilder.SectionHolder)p1;
      String dialogMessage = this.outer.owner.fragment.getResources().getString(2131755265);
      scope.setTitle(dialogMessage);
      scope.addItem(new ConfigureSnackbarBlock(this));
      return Unit.INSTANCE;
   }

   DialogSetupBlock(VoicePlayerSetupBlock owner) {
      super(1);
      this.outer = owner;
   }

   final VoicePlayerSetupBlock outer;
}
