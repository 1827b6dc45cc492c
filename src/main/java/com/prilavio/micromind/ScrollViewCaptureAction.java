/*
 * Draws the fragment's scroll view content into a bitmap and passes it to ImageSaveAction on an IO
 * coroutine. When the fragment has no data, it shows a retry snackbar instead. The PDF exporter is
 * dismissed in both cases.
 */
package com.prilavio.micromind;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ScrollViewCaptureAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ScrollView scrollView;
        if (this.styler.parentAction.outerClick.clickListener.fragment.getHasData()) {
            scrollView = this.styler.parentAction.outerClick.clickListener.fragment.getBinding().scrollView;
            // The bitmap height is the sum of the children's heights, not the scroll view's own
            // height, so content below the visible area fits. For example, children 800 and 1200
            // pixels tall give a 2000 pixel bitmap.
            int height = 0;
            int childCount = scrollView.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View childAt = scrollView.getChildAt(i);

                height += childAt.getHeight();
                // -1 is opaque white in ARGB, so the captured image gets a white background
                // instead of a transparent one.
                childAt.setBackgroundColor(-1);
            }
            // createBitmap throws IllegalArgumentException when the width or the summed height is
            // 0, as with no children or views not yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Drawing happens here on the calling thread before the launch; only the saving moves
            // to the IO dispatcher.
            scrollView.draw(canvas);
            // GlobalScope ties the save to no lifecycle, so it keeps running after the fragment
            // goes away.
            BuildersKt.launch(GlobalScope.INSTANCE,
                    Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImageSaveAction(this, bitmap));

        } else
            this.styler.parentAction.outerClick.clickListener.fragment.showRetrySnackbar();
        // The exporter is dismissed right away in both branches, without waiting for the save.
        this.styler.parentAction.outerClick.clickListener.fragment.getPdfExporter().dismiss();
        return Unit.INSTANCE;


    }

    ScrollViewCaptureAction(ContextMenuStyler styler) {
        super(0);
        this.styler = styler;
    }



    final ContextMenuStyler styler;
}
