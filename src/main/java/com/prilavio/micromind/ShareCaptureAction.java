/*
 * When the fragment has data, launches SharePdfAction on the IO dispatcher in GlobalScope;
 * otherwise it shows a retry snackbar. The PDF exporter is dismissed afterwards in both cases.
 * Because launch returns at once, the dismiss does not wait for the share work.
 */
package com.prilavio.micromind;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ShareCaptureAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        if (this.styler.parentAction.outerClick.clickListener.fragment.getHasData())
            BuildersKt.launch(GlobalScope.INSTANCE,
                    Dispatchers.getIO(), CoroutineStart.DEFAULT, new SharePdfAction(this));
        else
            this.styler.parentAction.outerClick.clickListener.fragment.showRetrySnackbar();
        this.styler.parentAction.outerClick.clickListener.fragment.getPdfExporter().dismiss();
        return Unit.INSTANCE;
    }

    ShareCaptureAction(ShareMenuStyler styler) {
        super(0);
        this.styler = styler;
    }



    /**
     * The launched action uses this field to get back to the fragment through
     * parentAction.outerClick.clickListener.
     */
    final ShareMenuStyler styler;
}
