/*
 * Empty interface with no members; it adds no behavior.
 */
package com.prilavio.micromind.viewmodel;

public interface ListenerMarker {}
