/*
 * Item callback that replaces the empty-view text with a string resource, switches the binding
 * into its loading state, and only then starts ExportCoroutine.
 */
package com.prilavio.micromind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingStartAction extends Lambda implements Function0 {
    final WarningStyleBuilder outer;

    @Override
    public Object invoke() {
        this.outer.outer.outer.outer.fragment.getBinding().emptyText.setText(2131755271);
        // Both the text and the loading flag are set before the coroutine is started.
        this.outer.outer.outer.outer.fragment.getBinding().setLoading(true);
        // Launches the export coroutine
        new ExportCoroutine(this).start();
        return Unit.INSTANCE;
    }

    LoadingStartAction(WarningStyleBuilder outer) {
        super(0);
        this.outer = outer;
    }
}
