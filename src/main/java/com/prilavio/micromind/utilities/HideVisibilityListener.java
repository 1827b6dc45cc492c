/*
 * Once the hide animation ends, sets the button to INVISIBLE rather than GONE, because
 * CoordinatorLayout skips GONE children for nested-scroll callbacks.
 */
package com.prilavio.micromind.utilities;

import android.annotation.SuppressLint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HideVisibilityListener extends FloatingActionButton.OnVisibilityChangedListener {



    HideVisibilityListener() {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onHidden(FloatingActionButton fab) {
        super.onHidden(fab);
        if (fab == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        fab.setVisibility(View.INVISIBLE);
    }


}
