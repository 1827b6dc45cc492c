/*
 * Caches one string value from the SharedPreferences that AppPreferences supplies, under a fixed
 * key. The first read loads it, and writes update both the store and the cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.Preconditions;

/**
 * 持久化的字符串偏好。首次读取后会将值缓存在内部状态中。
 */
public final class PreferenceEntry {

    private final AppPreferences storage;

    private final String key;

    private boolean loaded;

    private String cachedValue;

    public PreferenceEntry(AppPreferences storage, String key) {
        this.storage = storage;
        Preconditions.checkNotEmpty(key);
        this.key = key;
    }

    @WorkerThread
    public final String getStoredValue() {
        // loaded is set even when the key is missing, so a null result is cached and the store is
        // read only once.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.storage.getPrefsStore().getString(this.key, null);
        }
        return this.cachedValue;
    }

    @WorkerThread
    public final void setStoredValue(String value) {
        // Unless the flag is on, an unchanged value is not written again.
        if (this.storage.getFeatureFlags().isEnabled(FeatureFlags.WRITE_UNCHANGED_PREFERENCES) || !ObjectUtils.stringsEqual(value, this.cachedValue)) {
            // apply() updates the in-memory preferences immediately and writes to disk
            // asynchronously. loaded is not set here, so a later getStoredValue still reads from
            // the store.
            SharedPreferences.Editor editor = this.storage.getPrefsStore().edit();
            editor.putString(this.key, value);
            editor.apply();
            this.cachedValue = value;
        }
    }

}
