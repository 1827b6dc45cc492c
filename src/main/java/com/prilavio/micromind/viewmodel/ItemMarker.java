package com.prilavio.micromind.viewmodel;

/**
 * Interface with no methods.
 */
public interface ItemMarker {
}
