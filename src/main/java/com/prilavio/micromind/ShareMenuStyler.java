/*
 * Fills in one popup menu item from its holder. It sets the label from a string resource, colors
 * the label from a color resource and attaches a ShareCaptureAction as the callback. It reaches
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

final class ShareMenuStyler extends Lambda implements Function1 {
    ShareMenuStyler(MarkdownMenuBuilder parentAction) {
        super(1);
        this.parentAction = parentAction;
    }

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.ItemHolder scope = (PopupMenuBuilder.ItemHolder) value;
        scope.setLabel(this.parentAction.outerClick.clickListener.fragment.getResources().getString(2131755266));
        // When the fragment has no context, the check below throws a NullPointerException before
        // the color lookup.
        Context context = this.parentAction.outerClick.clickListener.fragment.getContext();
        if (context == null)
            Intrinsics.throwNpe();
        scope.setLabelColor(ContextCompat.getColor(context, 2131034155));
        // The action is given this styler so it can walk back to the same fragment.
        scope.setCallback(new ShareCaptureAction(this));
        return Unit.INSTANCE;
    }



    final MarkdownMenuBuilder parentAction;
}
