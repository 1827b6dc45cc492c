/*
 * Logs through android.util.Log, gated by Log.isLoggable on a tag fixed at construction, and
 * optionally prefixes each message with a non-empty prefix. The format argument of the logging
 * methods is passed to Log.e as the tag, while isLoggable checks the stored tag.
 */
package com.google.android.gms.common.internal;

import android.util.Log;

import com.prilavio.micromind.viewmodel.Preconditions;

public final class TaggedLogger {
  private final String tag;
  private final String messagePrefix;

  public TaggedLogger(String tag, String messagePrefix) {
    Preconditions.checkNotNull(tag, "log tag cannot be null");
    // Tags over 23 characters are rejected; e.g. a 24-character tag throws
    // IllegalArgumentException naming the tag and the limit.
    boolean withinLimit = tag.length() <= 23;
    Object[] formatArgs = new Object[]{tag, 23};
    if (!withinLimit) {
      throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
    } else {
      this.tag = tag;
      // An empty prefix is stored as null, so the logging methods use the message unchanged.
      if (messagePrefix != null && messagePrefix.length() > 0) {
        this.messagePrefix = messagePrefix;
      } else {
        this.messagePrefix = null;
      }
    }
  }

  public final void debug(String format, String message) {
    // Level 3 is Log.DEBUG; the 6 and 2 below are Log.ERROR and Log.VERBOSE.
    if (this.isLoggable(3)) {
      // The prefixed message is built but not written to the log.
      String prefix = this.messagePrefix;
      if (prefix != null) {
        prefix.concat(message);
      }
    }

  }

  public final void error(String format, String message) {
    if (this.isLoggable(6)) {
      Log.e(format, this.messagePrefix != null ? this.messagePrefix.concat(message) : message);
    }

  }

  public final void verbose(String format, String message) {
    if (this.isLoggable(2)) {
      // The prefixed message is built but not written to the log.
      String prefix = this.messagePrefix;
      if (prefix != null) {
        prefix.concat(message);
      }
    }

  }

  public final void errorWithThrowable(String format, String message, Throwable throwable) {
    if (this.isLoggable(6)) {
      Log.e(format, this.messagePrefix != null ? this.messagePrefix.concat(message) : message, throwable);
    }

  }

  public final boolean isLoggable(int level) {
    return Log.isLoggable(this.tag, level);
  }
}
