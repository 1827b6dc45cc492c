package com.prilavio.micromind.viewmodel;

import android.view.View;

/**
 * A shared stateless no-op, used as the default view-bound callback so that wrapping always has a
 * function to call.
 */
final class DefaultViewBoundCallback implements Function1<View, Unit> {
        public static final DefaultViewBoundCallback INSTANCE = new DefaultViewBoundCallback();

        @Override
        public Unit invoke(View view) {
            return Unit.INSTANCE;
        }
    }
