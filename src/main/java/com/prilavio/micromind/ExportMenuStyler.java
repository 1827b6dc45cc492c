/*
 * Fills in one popup menu item from its holder. It sets the label from a string resource, colors
 * the label from a color resource and attaches a CopyMarkdownAction as the callback. It reaches
 * the fragment through the parent builder's outerClick.clickListener chain.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

public final class ExportMenuStyler extends Lambda implements Function1 {
    ExportMenuStyler(MarkdownMenuBuilder parentAction) {
        super(1);
        this.parentAction = parentAction;
    }

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.ItemHolder scope = (PopupMenuBuilder.ItemHolder) value;
        scope.setLabel(this.parentAction.outerClick.clickListener.fragment.getResources().getString(2131755132));
        // If the fragment has no context, the check below throws a NullPointerException before
        // ContextCompat.getColor runs.
        Context context = this.parentAction.outerClick.clickListener.fragment.getContext();
        if (context == null)
            Intrinsics.throwNpe();

        scope.setLabelColor(ContextCompat.getColor(context, 2131034155));
        // The action is built with this styler so it can walk back to the fragment.
        scope.setCallback(new CopyMarkdownAction(this));
        return Unit.INSTANCE;
    }



    final MarkdownMenuBuilder parentAction;
}
