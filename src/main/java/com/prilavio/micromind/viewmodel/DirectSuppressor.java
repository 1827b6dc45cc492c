/*
 * Suppressor that delegates to Throwable.addSuppressed, so the platform's own null and self checks
 * apply.
 */
package com.prilavio.micromind.viewmodel;

final class DirectSuppressor extends ThrowableSuppressor {
    DirectSuppressor() {
    }

    @Override
    public final void suppress(Throwable throwable, Throwable th) {
        throwable.addSuppressed(th);
    }
}
