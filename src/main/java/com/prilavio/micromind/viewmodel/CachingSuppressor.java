/*
 * Records suppressed exceptions in a side table keyed by the primary throwable, instead of calling
 * addSuppressed on the throwable itself.
 */
package com.prilavio.micromind.viewmodel;

final class CachingSuppressor extends ThrowableSuppressor {
    private final SuppressedExceptionCache cache = new SuppressedExceptionCache();

    CachingSuppressor() {
    }

    @Override
    public final void suppress(Throwable throwable, Throwable th) {
        // The self check runs before the null check, so passing null for both arguments raises
        // IllegalArgumentException, not NullPointerException.
        if (th == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", th);
        } else if (th != null) {
            this.cache.suppressedFor(throwable).add(th);
        } else {
            throw new NullPointerException("The suppressed exception cannot be null.");
        }
    }
}
