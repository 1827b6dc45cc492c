/*
 * A callback that takes a View, does nothing and returns Unit; its one shared instance is every
 * item holder's default view-bound callback.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;

final class DefaultViewBoundCallback implements Function1<View, Unit> {
        public static final DefaultViewBoundCallback INSTANCE = new DefaultViewBoundCallback();

        @Override
        public Unit invoke(View view) {
            return Unit.INSTANCE;
        }
    }
