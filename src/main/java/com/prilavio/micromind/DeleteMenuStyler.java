/*
 * Fills in one popup menu item from its holder. It sets the label from a string resource, colors
 * the label from a color resource and attaches a CopyBuilderAction as the callback. It reaches the
 * fragment through the parent builder's outerClick.clickListener chain.
 */
package com.prilavio.micromind;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

public final class DeleteMenuStyler extends Lambda implements Function1 {
    DeleteMenuStyler(MarkdownMenuBuilder parentBuilder) {
        super(1);
        this.parentBuilder = parentBuilder;
    }

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.ItemHolder scope = (PopupMenuBuilder.ItemHolder) value;
        scope.setLabel(this.parentBuilder.outerClick.clickListener.fragment.getResources().getString(2131755134));
        // A null context, as when the fragment is not attached, makes the next check throw a
        // NullPointerException before the color is resolved.
        Context context = this.parentBuilder.outerClick.clickListener.fragment.getContext();
        if (context == null)
            Intrinsics.throwNpe();

        scope.setLabelColor(ContextCompat.getColor(context, 2131034155));
        // The callback receives this styler so it can reach the same fragment later.
        scope.setCallback(new CopyBuilderAction(this));
        return Unit.INSTANCE;
    }


    final MarkdownMenuBuilder parentBuilder;
}
