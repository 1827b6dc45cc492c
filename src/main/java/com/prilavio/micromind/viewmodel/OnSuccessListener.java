package com.prilavio.micromind.viewmodel;

/**
 * Handles successful completion of a {@link Task}.
 *
 * @param <TResult> Result type of the {@link Task}.
 */
public interface OnSuccessListener<TResult> {
    /**
     * Called if the {@link Task} succeeds.
     *
     * @param result The result of the {@link Task}.
     */
    void onSuccess(TResult result);
}
