package com.prilavio.micromind.viewmodel;

import android.os.Bundle;

/**
 * Receives the result bundle of one measurement service call.
 */
public interface ResultCallback {
    /**
     * Gets the result bundle of the single call it was handed to.
     */
    void onResult(Bundle result);
}
