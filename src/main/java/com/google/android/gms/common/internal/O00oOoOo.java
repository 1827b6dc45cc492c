/*
 * One shared binding to a service, identified by a ConnectionKey, that passes each callback on to
 * every client ServiceConnection added to it. A bind moves the state to 3 and posts a delayed
 * message (what 1, object the key) on the owner's handler. Connect and disconnect callbacks remove
 * that message, store the binder and component, notify every client, and set the state to 1 or 2.
 * The callbacks hold the owner's O00000o0 lock, so callers reading the client set or the state
 * should hold the same lock.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

final class O00oOoOo implements ServiceConnection {
    // client connections sharing this binding
    private final Set<ServiceConnection> O000000o;
    // service config this binding belongs to
    private final ConnectionTracker.ConnectionKey O00000oO;
    // owning supervisor
    private final O000O0Oo O0000O0o;
    // 1 = connected, 2 = disconnected, 3 = binding
    private int O00000Oo;
    // whether the bind call succeeded
    private boolean O00000o0;
    /**
     * Binder from the last connect callback; null before any connection and after a disconnect.
     */
    private IBinder O00000o;
    /**
     * Component name from the most recent connect or disconnect callback.
     */
    private ComponentName O00000oo;

    public O00oOoOo(O000O0Oo owner, ConnectionTracker.ConnectionKey key) {
        this.O0000O0o = owner;
        this.O00000oO = key;
        this.O000000o = new HashSet<>();
        // A new binding starts disconnected (2) with no clients.
        this.O00000Oo = 2;
    }

    public final IBinder O000000o() {
        return this.O00000o;
    }

    public final void O000000o(ServiceConnection connection) {
        this.O00000oO.asIntent();
        this.O000000o.add(connection);
    }

    public final void O000000o(String action) {
        this.O00000Oo = 3;
        // The bind result is kept so O00000o() can report whether binding succeeded.
        this.O00000o0 = this.O0000O0o.O00000oo.bindService(this.O0000O0o.O00000o, this.O00000oO.asIntent(), this, this.O00000oO.getFlags());
        if (this.O00000o0) {
            Message message = this.O0000O0o.O00000oO.obtainMessage(1, this.O00000oO);
            // The delayed message fires after the owner's O0000OOo delay unless a callback or
            // O00000oO() removes it first.
            this.O0000O0o.O00000oO.sendMessageDelayed(message, this.O0000O0o.O0000OOo);
            return;
        }
        // On a failed bind the state goes back to 2, and the connection is unbound anyway; an
        // IllegalArgumentException, raised when the connection is not registered, is ignored.
        this.O00000Oo = 2;
        try {
              this.O0000O0o.O00000oo.unbindService(this.O0000O0o.O00000o, this);
        } catch (IllegalArgumentException ie) {
        }
    }

    public final boolean O000000o_5(ServiceConnection connection) {
        return this.O000000o.contains(connection);
    }

    public final ComponentName O00000Oo() {
        return this.O00000oo;
    }

    public final void O00000Oo(ServiceConnection connection) {
        this.O000000o.remove(connection);
    }

    public final boolean O00000o() {
        return this.O00000o0;
    }

    public final int O00000o0() {
        return this.O00000Oo;
    }

    public final void O00000oO() {
        // The pending message is removed before unbinding so it cannot fire for a binding that no
        // longer exists.
        this.O0000O0o.O00000oO.removeMessages(1, this.O00000oO);
        this.O0000O0o.O00000oo.unbindService(this.O0000O0o.O00000o, this);
        this.O00000o0 = false;
        this.O00000Oo = 2;
    }

    public final boolean O00000oo() {
        // True once every client has been removed.
        return this.O000000o.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (this.O0000O0o.O00000o0) {
            this.O0000O0o.O00000oO.removeMessages(1, this.O00000oO);
            this.O00000o = binder;
            this.O00000oo = componentName;
            for (ServiceConnection connection : this.O000000o) {
                // Each client receives the binder just stored. The state becomes 1 only after all
                // clients have been told.
                connection.onServiceConnected(componentName, this.O00000o);
            }
            this.O00000Oo = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.O0000O0o.O00000o0) {
            this.O0000O0o.O00000oO.removeMessages(1, this.O00000oO);
            this.O00000o = null;
            this.O00000oo = componentName;
            for (ServiceConnection connection : this.O000000o) {
                connection.onServiceDisconnected(componentName);
            }
            // Disconnection only clears the binder and sets the state to 2; the bind flag stays
            // true.
            this.O00000Oo = 2;
        }
    }
}
