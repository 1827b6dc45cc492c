/*
 * Unchecked wrapper; the runners report its cause as the failure when it is an Exception.
 */
package com.prilavio.micromind.viewmodel;

public class ContinuationException extends RuntimeException {
    public ContinuationException(Throwable cause) {
        super(cause);
    }
}
