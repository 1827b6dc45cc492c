package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import com.prilavio.micromind.viewmodel.o0000O0O;
import com.prilavio.micromind.viewmodel.o000Oooo;
import com.prilavio.micromind.viewmodel.o000o0oO;

/**
 * Fills the dialog scope with a title and three items, added in display order.
 */
final class MenuDialogBuilder extends o000o0oO implements o000Oooo {
    final PopupMenuBuilderLambda outer;

    MenuDialogBuilder(PopupMenuBuilderLambda outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object scope) {
        PopupMenuBuilder.DialogScope dialog = (PopupMenuBuilder.DialogScope)scope;
        dialog.setTitle(this.outer.outer.fragment.getResources().getString(2131755360));
        // Item order here is the order shown to the user.
        dialog.addItem(new DeleteStyleBuilder(this));
        dialog.addItem(new RemoveDialogBuilder(this));
        dialog.addItem(new CopyMenuStyler(this));
        return o0000O0O.O000000o;
    }
}
