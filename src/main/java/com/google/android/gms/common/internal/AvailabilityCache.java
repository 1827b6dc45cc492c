package com.google.android.gms.common.internal;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.AvailabilityChecker;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.google.android.gms.common.api.O000000o;

/**
 * A cache mapping api to availability code.
 */
public class AvailabilityCache {
  private final SparseIntArray cache = new SparseIntArray();
  private AvailabilityChecker delegate;

  /**
   * Creates a new instance of the cache.
   *
   * @param delegate the delegate that actually resolves api availability.
   */
  public AvailabilityCache(@NonNull AvailabilityChecker delegate) {
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }

  /**
   * Gets the Google Play services availability code for the given Api. Will return from cache
   * directly if it has already been resolved previously.
   *
   * @param context for the result.
   * @param apiClient whose availability to check for.
   * @return resolution result for the given Api.
   */
  public int getAvailabilityCode(@NonNull Context context, @NonNull O000000o.O00000oo apiClient) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(apiClient);

    // Throws ClassCastException when the client is not an AbstractGmsClient, even though the cast
    // value is unused.
    O00000Oo client = (O00000Oo) apiClient;
    int apiAvailabilityCode = apiClient.O000000o();
    // The key is the minimum APK version, and -1 marks a missing entry.
    int clientAvailabilityCode = cache.get(apiAvailabilityCode, -1);
    if (clientAvailabilityCode != -1) {
      return clientAvailabilityCode;
    } else {
      int index;
      final int size;
      // A higher version already known to be available implies availability for this one.
      for (index = 0, size = cache.size(); index < size; index++) {
        int customValue = cache.keyAt(index);
        // Example: if 13000000 is cached as 0 (available), a request for 12451000 also yields 0
        // without calling the delegate.
        if (customValue > apiAvailabilityCode && cache.get(customValue) == 0) {
          clientAvailabilityCode = 0;
          break;
        }
      }
      if (clientAvailabilityCode == -1) {
        clientAvailabilityCode = delegate.resolveErrorCode(context, apiAvailabilityCode);
      }

      // Whatever result is found, including a failure code, is cached, so it is not re-resolved
      // until clear().
      cache.put(apiAvailabilityCode, clientAvailabilityCode);
      return clientAvailabilityCode;
    }
  }

  /**
   * Clears the cache data.
   */
  public void clear() {
    cache.clear();
  }
}
