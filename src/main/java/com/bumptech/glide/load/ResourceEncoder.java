package com.bumptech.glide.load;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.Resource;

/**
 * An interface for writing the data of a resource to a local file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends O00000o<Resource<T>> {

  /**
   * Returns the {@link O00000o0} for the given options.
   *
   * @param options Options related to the current encode event.
   */
  @NonNull
  O00000o0 getEncodeStrategy(@NonNull Options options);
}
