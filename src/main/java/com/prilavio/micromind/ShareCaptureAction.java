package com.prilavio.micromind;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Starts the PDF share coroutine if data exists, and otherwise asks the user to retry.
 */
final class ShareCaptureAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        if (MarkdownFragment.hasData(this.styler.parentAction.outerClick.clickListener.fragment))
            kotlinx.coroutines.O00000oO.O000000o(kotlinx.coroutines.O000Ooo0.O00000o,
                    kotlinx.coroutines.O000OOoO.O00000Oo(), null, new SharePdfAction(this, null), 2, null);
        else
            MarkdownFragment.showRetrySnackbar(this.styler.parentAction.outerClick.clickListener.fragment);
        // The exporter is called on both branches, whether or not the share was started.
        MarkdownFragment.getPdfExporter(this.styler.parentAction.outerClick.clickListener.fragment).export();
        return Unit.INSTANCE;
    }

    ShareCaptureAction(ShareMenuStyler styler) {
        super(0);
        this.styler = styler;
    }



    final ShareMenuStyler styler;
}
