package com.prilavio.micromind.viewmodel;

/**
 * Row click handler passed to SettingsAdapter.
 */
public interface SettingItemListener {
    void onItemClick(int position);
}
