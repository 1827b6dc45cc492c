/*
 * Declares a step that turns a finished Task into a new result, possibly throwing.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult continueWith(@NonNull Task<TResult> task) throws Exception;
}
