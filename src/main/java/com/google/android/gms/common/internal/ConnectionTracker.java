/*
 * Keeps one process-wide tracker, created lazily from the application context, through which
 * service connections are bound and unbound by ConnectionKey. Subclasses supply bindService and
 * unbindInternal, and unbindService only packs its identifying values into a key before
 * delegating. ConnectionKey's equals and hashCode cover name, action, component and flags, so two
 * keys built from the same values are interchangeable as map keys.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.prilavio.micromind.viewmodel.Preconditions;

import java.util.Arrays;

/**
 * Binds and unbinds service connections.
 */
public abstract class ConnectionTracker {
  /**
   * Guards creation of the singleton so that concurrent first calls still create just one
   * instance.
   */
  private static final Object lock = new Object();
  private static ConnectionTracker instance;

  /**
   * Gets the {@link ConnectionTracker} singleton instance.
   */
  public static ConnectionTracker getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        // Using the application context keeps the singleton from holding on to an Activity or
        // other short-lived context passed by the first caller.
        instance = new O000O0Oo(context.getApplicationContext());
      }
      return instance;
    }
  }

  /**
   * Unbinds the given connection from the service identified by the given key values.
   */
  public final void unbindService(String hostForDebugging, String classNameForDebugging, int baseSecurityLevel, ServiceConnection serviceConnection, String caller) {
    // hostForDebugging becomes the key's name and classNameForDebugging its action, and the
    // ConnectionKey constructor checks that both are non-empty.
    unbindInternal(new ConnectionKey(hostForDebugging, classNameForDebugging, baseSecurityLevel), serviceConnection, caller);
  }

  /**
   * Binds the connection to the service identified by the key.
   */
  protected abstract boolean bindService(ConnectionKey connectionKey, ServiceConnection serviceConnection, String callingClassName);

  protected abstract void unbindInternal(ConnectionKey connectionKey, ServiceConnection serviceConnection, String callingClassName);

  protected static final class ConnectionKey {
    private final String name;
    private final ComponentName component;
    private final String action;
    private final int flags;

    public ConnectionKey(String name, String action, int flags) {
      Preconditions.checkNotEmpty(name);
      this.name = name;
      Preconditions.checkNotEmpty(action);
      this.action = action;
      // This constructor always leaves component null, and name has been checked non-empty, so
      // asIntent and toString take their name-based branch.
      this.component = null;
      this.flags = flags;
    }

    public final ComponentName getComponent() {
      return this.component;
    }

    public final String getAction() {
      return this.action;
    }

    public final int getFlags() {
      return this.flags;
    }

    public final Intent asIntent() {
      String keyName = this.name;
      // With a name, the Intent uses name as its action and the action field as its package;
      // otherwise it targets the component directly.
      return keyName != null ? new Intent(keyName).setPackage(this.action) : (new Intent()).setComponent(this.component);
    }

    @Override
    public final int hashCode() {
      Object[] values = new Object[]{this.name, this.action, this.component, this.flags};
      return Arrays.hashCode(values);
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ConnectionKey)) {
        return false;
      } else {
        ConnectionKey key = (ConnectionKey) other;
        return O0000o.O000000o(this.name, key.name) && O0000o.O000000o(this.action, key.action) && O0000o.O000000o(this.component, key.component) && this.flags == key.flags;
      }
    }

    @Override
    public final String toString() {
      String keyName = this.name;
      return keyName == null ? this.component.flattenToString() : keyName;
    }
  }
}
