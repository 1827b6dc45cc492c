package com.prilavio.micromind;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Renders the scroll view's content to a bitmap and saves it in a coroutine.
 */
final class ScrollViewCaptureAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ScrollView scrollView;
        // Without data, only a retry snackbar is shown and no capture happens.
        if (MarkdownFragment.hasData(this.styler.parentAction.outerClick.clickListener.fragment)) {
            scrollView = MarkdownFragment.getBinding(this.styler.parentAction.outerClick.clickListener.fragment).scrollView;
            int height = 0;
            int childCount = scrollView.getChildCount();

            // The bitmap height is the sum of all child heights, so content scrolled out of view
            // is captured as well.
            for (int i = 0; i < childCount; ++i) {
                View childAt = scrollView.getChildAt(i);

                height += childAt.getHeight();
                // Setting -1 gives an opaque white background, so transparent areas do not appear
                // in the saved image.
                childAt.setBackgroundColor(-1);
            }
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            kotlinx.coroutines.O00000oO.O000000o(kotlinx.coroutines.O000Ooo0.O00000o,
                    kotlinx.coroutines.O000OOoO.O00000Oo(), null, new ImageSaveAction(this, bitmap, null), 2, null);

        } else
            MarkdownFragment.showRetrySnackbar(this.styler.parentAction.outerClick.clickListener.fragment);
        // This runs on both branches, after the save is launched or after the snackbar is shown.
        MarkdownFragment.getPdfExporter(this.styler.parentAction.outerClick.clickListener.fragment).export();
        return Unit.INSTANCE;


    }

    ScrollViewCaptureAction(ContextMenuStyler styler) {
        super(0);
        this.styler = styler;
    }



    final ContextMenuStyler styler;
}
