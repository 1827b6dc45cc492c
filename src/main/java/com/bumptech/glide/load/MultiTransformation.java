/*
 * Applies a fixed, non-empty list of transformations one after another, each receiving the
 * previous output. An intermediate resource is recycled once the next step returns something
 * different, while the caller's input and the final result are never recycled by this loop. The
 * cache key lets every transformation update the digest in list order. Equality and hash code come
 * from the list, so order matters for all three.
 */
package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A transformation that applies multiple transformations.
 *
 * @param <T> The type of {@link Resource} data that will be transformed.
 */
public class MultiTransformation<T> implements Transformation<T> {
  private final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(@NonNull Transformation<T>... transformations) {
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }

    this.transformations = Arrays.asList(transformations);
  }

  @Override
  @NonNull
  public Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
    Iterator<? extends Transformation<T>> iterator = transformations.iterator();
    Resource<T> previous = resource;

    // Example with steps A then B on input R: A returns R1, and R is kept because it is the input;
    // B returns R2, so R1 is recycled and R2 is returned. If a step returns its input unchanged,
    // nothing is recycled.
    while (iterator.hasNext()) {
      Resource<T> transformed = iterator.next().transform(context, previous, outWidth,
          outHeight);
      // Intermediate results that are neither the input nor the new result are no longer needed.
      if (previous != null
          && !previous.equals(resource)
          && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }

    return previous;
  }

  @Override
  public void update(@NonNull MessageDigest messageDigest) {
    for (Transformation<T> transformation : transformations) {
      transformation.update(messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
