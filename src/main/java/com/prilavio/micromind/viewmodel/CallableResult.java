/*
 * A failed certificate result whose message is produced on demand, by running the Callable each
 * time getErrorMessage is called.
 */
package com.prilavio.micromind.viewmodel;

import java.util.concurrent.Callable;

final class CallableResult extends CertificateResult {
    private final Callable<String> callable;

    CallableResult(Callable callable, ConstructorTag tag) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    final String getErrorMessage() {
        try {
            // Checked exceptions from the callable are rethrown wrapped in RuntimeException.
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
