/*
 * When run, shifts the tree view left by 10 dp, converted to pixels with the fragment's display
 * metrics.
 */
package com.prilavio.micromind;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.view.ViewCompat;

import com.prilavio.micromind.view.TreeView;
import kotlin.jvm.internal.Intrinsics;

final class ThinkMapTranslateRunnable implements Runnable {
    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        // A fragment that is not attached has no context, and this check then throws a
        // NullPointerException.
        if (context == null)
            Intrinsics.throwNpe();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At a density of 2.0 this gives 20 pixels, so the
        // translation becomes -20.
        float width = TypedValue.applyDimension(1, 10.0F, context.getResources().getDisplayMetrics());

        ViewCompat.setTranslationX(this.treeView, -width);
    }



    ThinkMapTranslateRunnable(ThinkMapEditFragment fragment, TreeView treeView) {
        this.fragment = fragment;
        this.treeView = treeView;
    }


    final ThinkMapEditFragment fragment;
    final TreeView treeView;
}
