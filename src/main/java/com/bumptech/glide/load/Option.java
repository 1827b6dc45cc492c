package com.bumptech.glide.load;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavio.micromind.viewmodel.PathBuilder;
import com.prilavio.micromind.viewmodel.Preconditions;

import java.security.MessageDigest;

/**
 * Represents an optional argument, identified by its key, for {@link ResourceDecoder} and
 * {@link ResourceEncoder}.
 *
 * @param <T> An arbitrary type that will be passed back to the given {@link CacheKeyUpdater}.
 */
public final class Option<T> {

  private final T value;
  private final CacheKeyUpdater<T> updater;
  private final String key;
  /**
   * Filled from key on first update; volatile so other threads see the array once written. Two
   * threads may both build it, which only yields equal bytes.
   */
  private volatile byte[] keyBytes;


  /**
   * Shared no-op updater: options built with it never add anything to a cache digest, whatever
   * their value.
   */
  private static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void update(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest
                                                                          messageDigest) {
          // Do nothing.
        }
      };

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> Option<T> of(@NonNull String key) {
    // This option has no default, so getValue returns null and Options.get returns null until a
    // value is set.
    return new Option<T>(key, null, (CacheKeyUpdater<T>) EMPTY_UPDATER);
  }

  private Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    // TextUtils.isEmpty rejects both null and an empty string; the key is the option's whole
    // identity.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    Preconditions.checkNotNull(updater, "Argument must not be null");
    this.updater = updater;
  }

  /**
   * Creates and returns a new option with the given key and default value that will not be used
   * to generate a digest.
   *
   * @param key   A never empty key.
   * @param value A never {@code null} default value.
   * @param <T>   The type of the value.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
    return new Option<T>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
  }

  /**
   * Creates and returns a new option with the given key and default value for any digests
   * generated using the given {@link CacheKeyUpdater}.
   *
   * @param key     A never empty key.
   * @param value   A nullable default value.
   * @param updater A never {@code null} {@link CacheKeyUpdater} that will be called to
   *                update any cache keys using this option if a value is provided.
   * @param <T>     The type of object the {@link CacheKeyUpdater} can update cache keys
   *                for.
   */
  @NonNull
  public static <T> Option<T> of(
      @NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
    return new Option<T>(key, value, updater);
  }

  /**
   * Returns the default value for this option (which may be null).
   */
  @Nullable
  public T getValue() {
    return value;
  }

  /**
   * value is the one stored in Options, not necessarily the default; only the updater decides
   * whether it reaches the digest.
   */
  public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
    CacheKeyUpdater<T> updater = this.updater;
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    updater.update(keyBytes, value, messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Identity is the key string only: two options with the same key but different defaults or
      // updaters are equal, so one replaces the other in Options.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return PathBuilder.newBuilder("Option{key='").append(key).append('\'').append('}').toString();
  }

  /**
   * Defines how the value for a given {@link Option} is used to update cache keys.
   *
   * @param <T> The type of object the {@link Option} holds and this class can update.
   */
  public interface CacheKeyUpdater<T> {
    /**
     * Updates the given message digest with the key bytes and the given value of an
     * {@link Option}.
     *
     * @param keyBytes      The bytes of the key of the {@link Option} whose cache key may need to
     *                      be updated.
     * @param value         The value of the {@link Option} whose cache key may need to be
     *                      updated. This value must not be mutated.
     * @param messageDigest The {@link MessageDigest} to update.
     */
    void update(
        @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
