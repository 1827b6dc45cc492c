package com.google.android.gms.common.api.internal;

/**
 * A simple override of ThreadLocal that overrides initialValue to
 * return false.
 */
final class BooleanThreadLocal extends ThreadLocal<Boolean> {
  /**
   * Each thread starts from false, so get() never returns null before a thread's first set().
   */
  @Override
  protected final Boolean initialValue() {
    return false;
  }
}
