/*
 * Sets up a custom popup menu item. It sets the item's layout resource and registers a
 * SwitchStyler, built with this action and the same holder, to run when the item's view is bound.
 */
package com.prilavio.micromind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

final class SwitchSetupAction extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.CustomItemHolder backupCallback = (PopupMenuBuilder.CustomItemHolder)value;
        backupCallback.setLayoutRes(2131427466);
        backupCallback.setViewBoundCallback(new SwitchStyler(this, backupCallback));
        return Unit.INSTANCE;


    }

    SwitchSetupAction(ConfirmDialogBuilder owner) {
        super(1);
        this.owner = owner;
    }



    /**
     * SwitchStyler reads this field to reach the fragment through owner.outer.outer.
     */
    final ConfirmDialogBuilder owner;
}
