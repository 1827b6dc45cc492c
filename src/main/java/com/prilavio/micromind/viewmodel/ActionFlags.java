package com.prilavio.micromind.viewmodel;

/**
 * Marker type for OptionalFlagsProvider's delegate.
 */
public interface ActionFlags {
}
