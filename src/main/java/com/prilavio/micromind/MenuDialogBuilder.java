/*
 * Fills a popup-menu section with a title and three items, built by DeleteStyleBuilder,
 * RemoveDialogBuilder and CopyMenuStyler. Each item builder receives this object, so its callbacks
 * can reach the fragment through the outer chain.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MenuDialogBuilder extends Lambda implements Function1 {
    final PopupMenuBuilderLambda outer;

    MenuDialogBuilder(PopupMenuBuilderLambda outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object scope) {
        PopupMenuBuilder.SectionHolder dialog = (PopupMenuBuilder.SectionHolder)scope;
        dialog.setTitle(this.outer.outer.fragment.getResources().getString(2131755360));
        dialog.addItem(new DeleteStyleBuilder(this));
        dialog.addItem(new RemoveDialogBuilder(this));
        dialog.addItem(new CopyMenuStyler(this));
        return Unit.INSTANCE;
    }
}
