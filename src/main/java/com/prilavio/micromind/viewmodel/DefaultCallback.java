/*
 * A zero-argument callback that does nothing and returns Unit, shared through one instance as the
 * default item callback.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class DefaultCallback implements Function0<Unit> {
        public static final DefaultCallback INSTANCE = new DefaultCallback();

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
