/*
 * Fills one popup menu section. It sets the section title from a string resource and adds four
 * item stylers, each built with this builder so it can reach the fragment through outerClick.
 */
package com.prilavio.micromind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

final class MarkdownMenuBuilder extends Lambda implements Function1 {
    MarkdownMenuBuilder(PopupMenuConfigurator.Menu outerClick) {
        super(1);
        this.outerClick = outerClick;
    }

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.SectionHolder scope = (PopupMenuBuilder.SectionHolder) value;
        scope.setTitle(this.outerClick.clickListener.fragment.getResources().getString(2131755265));
        scope.addItem(new ContextMenuStyler(this));
        scope.addItem(new ShareMenuStyler(this));
        scope.addItem(new ExportMenuStyler(this));
        scope.addItem(new DeleteMenuStyler(this));
        return Unit.INSTANCE;
    }



    /**
     * All four item stylers read outerClick.clickListener.fragment through this field to get
     * resources and context.
     */
    final PopupMenuConfigurator.Menu outerClick;
}
