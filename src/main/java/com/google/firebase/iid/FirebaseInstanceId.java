package com.google.firebase.iid;

import android.util.Log;

/**
 * Firebase instance id; only its debug-log switch is in the tree.
 */
public class FirebaseInstanceId {
  /**
   * Whether debug logging is on for the "FirebaseInstanceId" tag.
   */
  static boolean O0000Oo() {
    // Tags log at INFO and above by default, so this is normally false.
    return Log.isLoggable("FirebaseInstanceId", Log.DEBUG);
  }
}
