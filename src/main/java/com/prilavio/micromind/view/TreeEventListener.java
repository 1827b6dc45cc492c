/*
 * Single-method callback that receives the view passed to startNodeDrag.
 */
package com.prilavio.micromind.view;

public interface TreeEventListener {
    void startNodeDrag(android.view.View view);
}
