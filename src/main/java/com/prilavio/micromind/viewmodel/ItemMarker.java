package com.prilavio.micromind.viewmodel;

/**
 * Click on a row of the search results.
 */
public interface ItemMarker {
    void onItemClick(int position);
}
