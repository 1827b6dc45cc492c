/*
 * Receives a tapped row as its adapter position.
 */
package com.prilavio.micromind.viewmodel;

public interface ItemClickListener {
    void onItemClick(int position);
}
