package com.prilavio.micromind.viewmodel;

/**
 * A shared stateless no-op, used as the default click callback so that callers never need a null
 * check.
 */
final class DefaultCallback implements Function0<Unit> {
        public static final DefaultCallback INSTANCE = new DefaultCallback();

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
