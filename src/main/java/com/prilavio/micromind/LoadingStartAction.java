package com.prilavio.micromind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that shows the loading overlay and then starts the export work.
 */
final class LoadingStartAction extends Lambda implements Function0 {
    final WarningStyleBuilder outer;

    @Override
    public Object invoke() {
        // Text and loading flag are set before the coroutine launches, so the overlay is visible
        // while the export runs.
        this.outer.outer.outer.outer.fragment.getBinding().loadingText.setText(2131755271);
        this.outer.outer.outer.outer.fragment.getBinding().setLoading(true);
        // Launches the export coroutine
        kotlinx.coroutines.O00000oO.O000000o(kotlinx.coroutines.O000Ooo0.O00000o, kotlinx.coroutines.O000OOoO.O00000Oo(), null, new ExportCoroutine(this, null), 2, null);
        return Unit.INSTANCE;
    }

    LoadingStartAction(WarningStyleBuilder outer) {
        super(0);
        this.outer = outer;
    }
}
