/*
 * Maps a successful result to a follow-up task; it may throw I/O or JSON errors, which become
 * failures.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.json.JSONException;

public interface SuccessContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(@Nullable TResult result)
            throws IOException, JSONException;
}
