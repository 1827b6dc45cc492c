/*
 * Configures one popup-menu item with three things: a label from a string resource, a label colour
 * resolved against the fragment's context, and ContextMenuAction as its tap callback, which opens
 * the line picker.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoveDialogBuilder extends Lambda implements Function1 {
    final MenuDialogBuilder outer;

    RemoveDialogBuilder(MenuDialogBuilder outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object scope) {
        PopupMenuBuilder.ItemHolder message = (PopupMenuBuilder.ItemHolder)scope;
        message.setLabel(this.outer.outer.outer.fragment.getResources().getString(2131755229));
        Context context = this.outer.outer.outer.fragment.getContext();
        // A detached fragment has no context, so this throws instead of building the item.
        if(context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        message.setLabelColor(ContextCompat.getColor(context, 2131034155));
        // The callback receives this builder to reach the fragment through the outer chain.
        message.setCallback(new ContextMenuAction(this));
        return Unit.INSTANCE;
    }
}
