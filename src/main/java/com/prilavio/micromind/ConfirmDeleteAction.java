/*
 * Menu item callback that asks the fragment's view model whether the document can be changed,
 * handing it a SaveResultListener that acts on the answer.
 */
package com.prilavio.micromind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmDeleteAction extends Lambda implements Function0 {
    final DeleteStyleBuilder outer;

    ConfirmDeleteAction(DeleteStyleBuilder outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object invoke() {
        this.outer.outer.outer.outer.fragment.getViewModel().getChangeable(new SaveResultListener(this));
        return Unit.INSTANCE;
    }
}
