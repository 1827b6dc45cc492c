/*
 * Fills one popup-menu section: it sets the section title from a string resource, then adds one
 * custom item and two regular items. Each item is built by its own lambda, and each lambda
 * receives this builder so it can reach the fragment through its outer links.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfirmDialogBuilder extends Lambda implements Function1 {
    final PopupMenuBuilderLambda outer;

    ConfirmDialogBuilder(PopupMenuBuilderLambda outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object scope) {
        PopupMenuBuilder.SectionHolder dialog = (PopupMenuBuilder.SectionHolder)scope;
        dialog.setTitle(this.outer.outer.fragment.getResources().getString(2131755265));
        dialog.addCustomItem(new SwitchSetupAction(this));
        dialog.addItem(new ErrorStyleBuilder(this));
        dialog.addItem(new WarningStyleBuilder(this));
        return Unit.INSTANCE;
    }
}
