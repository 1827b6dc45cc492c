/*
 * Fills in one popup menu item each time it is invoked with that item's holder. It sets the label
 * from a string resource, colors the label from a color resource and attaches a
 * ScrollViewCaptureAction as the click callback. It reaches the fragment through the parent
 * builder's outerClick.clickListener chain.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

final class ContextMenuStyler extends Lambda implements Function1 {
    ContextMenuStyler(MarkdownMenuBuilder parentAction) {
        super(1);
        this.parentAction = parentAction;

    }

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.ItemHolder scope = (PopupMenuBuilder.ItemHolder) value;
        scope.setLabel(this.parentAction.outerClick.clickListener.fragment.getResources().getString(2131755268));
        // A fragment that is not attached has no context, so this check throws a
        // NullPointerException before the color lookup.
        Context context = this.parentAction.outerClick.clickListener.fragment.getContext();
        if (context == null)
            Intrinsics.throwNpe();

        scope.setLabelColor(ContextCompat.getColor(context, 2131034155));
        // The callback is given this styler so it can walk the same chain back to the fragment.
        scope.setCallback(new ScrollViewCaptureAction(this));
        return Unit.INSTANCE;


    }


    final MarkdownMenuBuilder parentAction;
}
