/*
 * Kotlin lambda object that fills in a PopupMenuBuilder: it sets a title and a header resource,
 * then adds two section builders. Each section builder is given this lambda, and so the outer
 * PopupMenuClickListener.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.PopupMenuBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Configures the editor's popup menu: its style, end gravity and its two sections.
 */
final class PopupMenuBuilderLambda extends Lambda<Unit> implements Function1<PopupMenuBuilder, Unit> {
    final PopupMenuClickListener outer;

    PopupMenuBuilderLambda(PopupMenuClickListener outer) {
        // Arity 1 for Kotlin's Lambda base, matching the single builder parameter.
        super(1);
        this.outer = outer;
    }

    @Override
    public Unit invoke(PopupMenuBuilder builder) {
        builder.setTitleRes(2131821028);
        // 8388613 equals Gravity.END, the value VoicePlayerSetupBlock passes by name.
        builder.setHeaderRes(8388613);
        builder.addSection(new ConfirmDialogBuilder(this));
        builder.addSection(new MenuDialogBuilder(this));
        return Unit.INSTANCE;
    }
}
