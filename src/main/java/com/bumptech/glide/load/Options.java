/*
 * Holds option values keyed by Option and serves as a cache key. get returns the stored value when
 * the option is present, or else the option's own default, which may be null. update walks every
 * stored entry and lets each option feed its key bytes and value to the digest. equals and
 * hashCode delegate to the map, so two Options with the same entries match.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.prilavio.micromind.viewmodel.OptionsArrayMap;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.security.MessageDigest;

/**
 * A set of {@link Option}s and their values, usable as a cache {@link Key}.
 */
public final class Options implements Key {

  private final ArrayMap<Option<?>, Object> values = new OptionsArrayMap<>();

  @SuppressWarnings("unchecked")
  @Override
  public void update(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);

      Object value = values.valueAt(i);

      //noinspection unchecked
      Option<Object> safeOption = (Option<Object>) option;
      safeOption.update(value, messageDigest);
    }
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    // Option equality is by key string, so setting a different Option object with the same key
    // replaces the earlier value.
    values.put(option, value);
    return this;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T get(@NonNull Option<T> option) {
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(@NonNull Options other) {
    // Entries from other overwrite entries here that have an equal option key.
    this.values.putAll((SimpleArrayMap<? extends Option<?>, ?>) other.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options that = (Options) o;
      return values.equals(that.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return PathBuilder.newBuilder("Options{values=").append(values).append('}').toString();
  }
}
