/*
 * Callback that receives the exception of a failed task.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    public void onFailure(@NonNull Exception e);
}
