package com.prilavio.micromind.viewmodel;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A class which defines synchronous methods to fetch results by blocking
 * till {@link #onResult} method is called.
 */
public final class TaskCallback implements ResultCallback {
  private boolean ready;

  private final AtomicReference<Bundle> result = new AtomicReference<>();

  /**
   * Returns null when the bundle is null or holds nothing under "r"; a value of another type
   * rethrows the ClassCastException from the cast.
   */
  public static <T> T extractValue(Bundle bundle, Class<T> cls) {
    if (bundle == null) {
      return null;
    }

    Object value = bundle.get("r");
    if (value == null) {
      return null;
    }

    try {
      return cls.cast(value);
    } catch (ClassCastException e) {
      String.format(
          "Unexpected object type. Expected, Received" + ": %s, %s",
          cls.getCanonicalName(),
          value.getClass().getCanonicalName());
      throw e;
    }
  }

  /**
   * Blocks the thread until execution of the asynchronous method triggers
   * the callback and returns a String object.
   *
   * @return Object of String at "r" key of the bundle, null if the bundle is null.
   * @throws ClassCastException if the object found at "r" is not of String.
   */
  public final String getStringResult(long timeoutMs) {
    return extractValue(awaitResult(timeoutMs), String.class);
  }

  @Override
  public final void onResult(Bundle result) {
    synchronized (this.result) {
      try {
        // The bundle is stored and the flag set under the same lock the waiter holds, so the
        // waiter never sees one without the other.
        this.result.set(result);
        ready = true;
      } finally {
        this.result.notify();
      }
    }
  }

  public final Bundle awaitResult(long timeoutMs) {
    synchronized (result) {
      // The ready flag lets a result that arrived before the wait return at once instead of
      // blocking for the full timeout.
      if (!ready) {
        try {
          // A timeout returns whatever is stored, which is null if onResult has not run yet.
          result.wait(timeoutMs);
        } catch (InterruptedException e) {
          // An interrupt yields null rather than propagating, so callers cannot tell it apart from
          // a timeout.
          return null;
        }
      }
      return result.get();
    }
  }
}
