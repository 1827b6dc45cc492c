package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavio.micromind.viewmodel.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources from a given data type to a resource.
 *
 * @param <T> The type of the data that the resource can be decoded from.
 * @param <Z> The type of resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns {@code true} if the given source can be decoded by this decoder.
   *
   * @param source  The data to decode.
   * @param options The set of {@link Option}s to apply when decoding the
   *                resource.
   */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a decoded resource containing a decoded resource of the given type or {@code null}
   * if no valid resource could be decoded.
   *
   * @param source The data to decode.
   * @param width  The ideal width in pixels of the decoded resource.
   * @param height The ideal height in pixels of the decoded resource.
   * @param options   The set of {@link Option}s to apply when decoding the
   *               resource.
   * @return A new resource containing the decoded resource or {@code null}.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
