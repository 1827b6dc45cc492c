package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.Resource;

/**
 * A functional interface that applies a transformation to a resource.
 *
 * <p> Note - implementations of this interface may modify resources provided as arguments to
 * {@link #transform(android.content.Context, Resource, int, int)}.
 * It is unsafe to assume given resources can be used again after they are provided for
 * transformation. Implementations should:
 * <ol>
 *   <li>
 *     update any cache keys as appropriate in {@link #update(java.security.MessageDigest)} to
 *     reflect any changes made to the incoming resource
 *   </li>
 *   <li>
 *     call {@link Resource#recycle()} when they no longer need the incoming resource.
 *   </li>
 * </ol>
 * These concerns do not apply to any {@link Resource} created by the
 * implementation.
 *
 * @param <T> The type of resource handled by the transformation.
 */
public interface Transformation<T> extends Key {

  /**
   * A function that applies a transformation to a
   * {@link Resource}.
   *
   * @param context        A {@link Context} that can be used to retrieve objects like
   *                       Android resources.
   * @param resource       The {@link Resource} to transform.
   * @param outWidth       The "ideal" width of the transformed resource.
   * @param outHeight      The "ideal" height of the transformed resource.
   *
   * @return The transformed resource.
   */
  @NonNull
  Resource<T> transform(
      @NonNull Context context,
      @NonNull Resource<T> resource,
      int outWidth,
      int outHeight);
}
