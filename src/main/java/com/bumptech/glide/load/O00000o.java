package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An interface for writing data to a local {@link File}.
 *
 * @param <T> The type of the data to write.
 */
public interface O00000o<T> {

  /**
   * Writes the given data to the given file.
   *
   * @param data    The data to be written.
   * @param file    The file to write the data to.
   * @param options The set of {@link Option}s to apply when encoding.
   * @return True if the write completed successfully, false otherwise.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
