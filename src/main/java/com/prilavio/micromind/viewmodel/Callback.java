/*
 * Declares a no-argument action that callers run with execute.
 */
package com.prilavio.micromind.viewmodel;

public interface Callback {
    void execute();
}
