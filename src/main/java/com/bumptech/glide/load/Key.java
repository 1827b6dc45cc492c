package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying an object. Used for caching.
 */
public interface Key {

  /**
   * Shared UTF-8 charset, used by Option to turn its key string into digest bytes.
   */
  @SuppressWarnings("CharsetObjectCanBeUsed")
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Update the given messageDigest with bytes that uniquely identify this object's data.
   *
   * @param messageDigest an existing {@link MessageDigest} that will be updated with bytes that
   *                      uniquely identify this object's data
   */
  void update(@NonNull MessageDigest messageDigest);

  /**
   * Redeclared so implementations keep equality consistent with the bytes they feed to update.
   */
  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
