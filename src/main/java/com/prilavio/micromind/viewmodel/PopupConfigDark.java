/*
 * Supplies placement and content for one guide popup. The offsets are fixed lengths converted to
 * pixels for the current screen and negated, gravity and animation style are fixed values, and the
 * content view is inflated from one layout resource.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavio.micromind.AppApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PopupConfigDark implements GuideBuilder.Component {
    @Override
    public int getXOffset() {
        // Reads the app-wide context on each call; a null context throws NullPointerException
        // through Intrinsics.
        Context context = AppApplication.AppContextProvider.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        float value = 5.0F;
        // applyDimension scales 5 by the display metrics, so the pixel result grows with screen
        // density, and the int cast truncates it toward zero.
        int offset = (int)TypedValue.applyDimension(1, value, context.getResources().getDisplayMetrics());
        return -offset;
    }

    @Override
    public int getYOffset() {
        Context context = AppApplication.AppContextProvider.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        float value = 50.0F;
        int offset = (int)TypedValue.applyDimension(1, value, context.getResources().getDisplayMetrics());
        return -offset;
    }

    @Override
    public int getGravity() {
        return 2;
    }

    @Override
    public int getAnimationStyle() {
        return 32;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        if (layoutInflater != null) {
            // Inflated with no parent; a null inflater throws NullPointerException instead of
            // returning a view.
            return layoutInflater.inflate(2131427405, null);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
