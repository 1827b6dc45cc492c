package com.prilavio.micromind;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shows a loading status, then saves the bitmap in a coroutine.
 */
final class ProgressStartAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        this.owner.outer.outer.owner.fragment.getBinding().statusText.setText(2131755271);
        // The loading flag is set before the coroutine starts, so the UI shows progress straight
        // away.
        this.owner.outer.outer.owner.fragment.getBinding().setLoading(true);
        kotlinx.coroutines.O00000oO.O000000o(kotlinx.coroutines.O000Ooo0.O00000o,
                kotlinx.coroutines.O000OOoO.O00000Oo(), null, new SaveBitmapCoroutine(this, null), 2, null);
        return Unit.INSTANCE;
    }

    ProgressStartAction(ErrorStyleBuilder owner) {
        super(0);
        this.owner = owner;
    }



    final ErrorStyleBuilder owner;
}
