/*
 * Receives the adapter position of a tapped IconListAdapter row.
 */
package com.prilavio.micromind.viewmodel;

public interface ItemClickListener2 {
    void onItemClick(int i);
}
