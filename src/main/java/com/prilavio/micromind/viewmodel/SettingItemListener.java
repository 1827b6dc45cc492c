package com.prilavio.micromind.viewmodel;

/**
 * Marker type for the handler passed to SettingsAdapter.
 */
public interface SettingItemListener {
}
