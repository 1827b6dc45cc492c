package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

/**
 * Told once when the task it was added to completes.
 */
interface CompletionListener<TResult> {
    /**
     * Receives the completed task itself; read its result or failure from it.
     */
    void onComplete(@NonNull Task<TResult> task);
}
