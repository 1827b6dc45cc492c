/*
 * Strategy for attaching a suppressed exception to a primary one, implemented by DirectSuppressor
 * and CachingSuppressor.
 */
package com.prilavio.micromind.viewmodel;

abstract class ThrowableSuppressor {
    public abstract void suppress(Throwable throwable, Throwable th);
}
