/*
 * When invoked, sets the fragment's empty text from a string resource, turns on the loading state
 * in its binding, and starts a SaveBitmapCoroutine that is given this action.
 */
package com.prilavio.micromind;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProgressStartAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        this.owner.outer.outer.outer.fragment.getBinding().emptyText.setText(2131755271);
        this.owner.outer.outer.outer.fragment.getBinding().setLoading(true);
        // Loading is switched on before the coroutine starts, so the indicator already shows when
        // the work begins.
        new SaveBitmapCoroutine(this).start();
        return Unit.INSTANCE;
    }

    ProgressStartAction(ErrorStyleBuilder owner) {
        super(0);
        this.owner = owner;
    }



    final ErrorStyleBuilder owner;
}
