/*
 * Configures one item of the section built by ConfirmDialogBuilder with three things: label text
 * from a string resource, a label colour resolved against the fragment's context, and
 * LoadingStartAction as its tap callback, which starts the export.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WarningStyleBuilder extends Lambda implements Function1 {
    final ConfirmDialogBuilder outer;

    WarningStyleBuilder(ConfirmDialogBuilder outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object scope) {
        PopupMenuBuilder.ItemHolder message = (PopupMenuBuilder.ItemHolder)scope;
        message.setLabel(this.outer.outer.outer.fragment.getResources().getString(2131755266));
        Context context = this.outer.outer.outer.fragment.getContext();
        // A detached fragment has no context, so this throws rather than leaving the item
        // half-built.
        if(context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        message.setLabelColor(ContextCompat.getColor(context, 2131034155));
        // The callback receives this builder so it can reach the fragment's binding through the
        // outer links.
        message.setCallback(new LoadingStartAction(this));
        return Unit.INSTANCE;
    }
}
