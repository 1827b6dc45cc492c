/*
 * Adapts a two-argument click callback into a Kotlin one-argument function over View, passing
 * itself as the first argument so the callback can reach this action. DismissPopupPlaceholder is a
 * no-argument function whose invoke always throws IllegalStateException.
 */
package com.prilavio.micromind.viewmodel;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewClickAction implements Function1 {
    private final Function2<ViewClickAction, View, Unit> action;

    static final class DismissPopupPlaceholder extends Lambda implements Function0 {
        public static final DismissPopupPlaceholder INSTANCE = new DismissPopupPlaceholder();

        DismissPopupPlaceholder() {
            super(0);
        }

        @Override
        public Object invoke() {
            throw new IllegalStateException("Dismiss popup action has not been initialized. Make sure that you invoke dismissPopup function only after the popup has been shown.");
        }
    }

    public void onViewClick(View clickedView) {
        this.action.invoke(this, clickedView);
    }

    public final void setDismissCallback(Function0<Unit> function0) {
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the argument to View, so anything else throws ClassCastException; the result is
        // always Unit.
        onViewClick((View) obj);
        return Unit.INSTANCE;
    }

    public ViewClickAction(Function2<? super ViewClickAction, ? super View, Unit> suspendFunction2) {
        // The unchecked cast only narrows the wildcard types of the callback.
        this.action = (Function2<ViewClickAction, View, Unit>) suspendFunction2;
        DismissPopupPlaceholder dismissPopupPlaceholder = DismissPopupPlaceholder.INSTANCE;
    }
}
