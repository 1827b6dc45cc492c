/*
 * Same popup placement as PopupConfigDark, with fixed negative pixel offsets and fixed gravity and
 * animation style, but it inflates a different layout resource for its content.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.prilavio.micromind.AppApplication;

import kotlin.jvm.internal.Intrinsics;

public final class PopupConfigLight implements GuideBuilder.Component {
    @Override
    public int getXOffset() {
        // Looks up the application context every time; without one the call fails with
        // NullPointerException rather than returning an offset.
        Context context = AppApplication.AppContextProvider.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        float value = 5.0F;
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
        // 50 is converted through the same display metrics and negated, so the vertical shift is
        // ten times the horizontal one, apart from truncation by the int cast.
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
            // The returned view has no parent attached; a null inflater is reported as
            // NullPointerException.
            return layoutInflater.inflate(2131427403, null);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
