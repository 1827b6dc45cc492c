package com.prilavio.micromind;

import com.prilavio.micromind.viewmodel.o0000O0O;
import com.prilavio.micromind.viewmodel.o000OooO;
import com.prilavio.micromind.viewmodel.o000o0oO;

/**
 * Zero-argument action that shows the loading overlay and then starts the export work.
 */
final class LoadingStartAction extends o000o0oO implements o000OooO {
    final WarningStyleBuilder outer;

    @Override
    public Object invoke() {
        // Text and loading flag are set before the coroutine launches, so the overlay is visible
        // while the export runs.
        this.outer.outer.outer.outer.fragment.getBinding().loadingText.setText(2131755271);
        this.outer.outer.outer.outer.fragment.getBinding().setLoading(true);
        // Launches the export coroutine
        kotlinx.coroutines.O00000oO.O000000o(kotlinx.coroutines.O000Ooo0.O00000o, kotlinx.coroutines.O000OOoO.O00000Oo(), null, new ExportCoroutine(this, null), 2, null);
        return o0000O0O.O000000o;
    }

    LoadingStartAction(WarningStyleBuilder outer) {
        super(0);
        this.outer = outer;
    }
}
