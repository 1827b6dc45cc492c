package com.prilavio.micromind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;

/**
 * Builds the dialog with its title and four entries.
 */
final class MarkdownMenuBuilder extends Lambda implements Function1 {
    MarkdownMenuBuilder(MarkdownFragment$ExportClickListener$PopupMenuConfigurator outerClick) {
        super(1);
        this.outerClick = outerClick;
    }

    @Override
    public Object invoke(Object value) {
        PopupMenuBuilder.DialogScope scope = (PopupMenuBuilder.DialogScope) value;
        scope.setTitle(this.outerClick.clickListener.fragment.getResources().getString(2131755265));
        // The order in which actions are added is the order the entries appear in the dialog.
        scope.addAction(new ContextMenuStyler(this));
        scope.addAction(new ShareMenuStyler(this));
        scope.addAction(new ExportMenuStyler(this));
        scope.addAction(new DeleteMenuStyler(this));
        return Unit.INSTANCE;
    }



    final MarkdownFragment$ExportClickListener$PopupMenuConfigurator outerClick;
}
