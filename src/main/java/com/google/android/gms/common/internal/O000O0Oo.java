/*
 * Shares service bindings among clients by key: each key maps to one connection record that
 * collects the ServiceConnections bound through it. Binding adds the connection to the key's
 * record, creating the record on first use, and answers at once when the record is in state 1.
 * Unbinding removes the connection and, when the record's O00000oo() check passes, schedules
 * message 0 on the main looper to finish the unbind after a delay, so a quick rebind can reuse the
 * binding. Message 1 handles a bind that has gone too long without a callback. Every read and
 * change of the map happens under the map's lock.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilavio.micromind.viewmodel.LooperHandler;
import com.prilavio.micromind.viewmodel.Preconditions;

import java.util.HashMap;

final class O000O0Oo extends ConnectionTracker implements Handler.Callback {
    // application context
    final Context O00000o;
    // main-looper handler for delayed unbind (what 0) and bind timeout (what 1)
    final Handler O00000oO;
    final com.google.android.gms.common.stats.ConnectionTracker O00000oo;
    // bind timeout in milliseconds
    final long O0000OOo;
    // delay before an unused connection is unbound, in milliseconds
    private final long O0000O0o;
    final HashMap<ConnectionTracker.ConnectionKey, O00oOoOo> O00000o0 = new HashMap<ConnectionTracker.ConnectionKey, O00oOoOo>();

    O000O0Oo(Context context) {
        this.O00000o = context.getApplicationContext();
        this.O00000oO = new LooperHandler(context.getMainLooper(), this);
        this.O00000oo = com.google.android.gms.common.stats.ConnectionTracker.getInstance();
        // A binding with no users lingers 5000 ms before it is unbound.
        this.O0000O0o = 5000L;
        // A bind may wait 300000 ms, five minutes, for its connection callback.
        this.O0000OOo = 300000L;
    }

    @Override
    protected final boolean bindService(ConnectionTracker.ConnectionKey connectionKey, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        HashMap<ConnectionTracker.ConnectionKey, O00oOoOo> connections;
        // The lookup and the update run under the map lock, so concurrent binds to one key end up
        // in one record.
        synchronized (connections = this.O00000o0) {
            O00oOoOo gmsConnection = connections.get(connectionKey);
            if (gmsConnection == null) {
                // First bind for this key: the record is created, given the connection and the
                // tag, and only then put into the map.
                gmsConnection = new O00oOoOo(this, connectionKey);
                gmsConnection.O000000o(connection);
                gmsConnection.O000000o(tag);
                connections.put(connectionKey, gmsConnection);
            } else {
                // Cancels any pending delayed unbind for this key, so a rebind within the 5000 ms
                // keeps the existing binding.
                this.O00000oO.removeMessages(0, connectionKey);
                // A connection that the record already holds, as O000000o_5 reports, cannot be
                // bound again and throws IllegalStateException.
                if (gmsConnection.O000000o_5(connection)) {
                    String keyString = String.valueOf(connectionKey);
                    throw new IllegalStateException(new StringBuilder(81 + keyString.length()).append("Trying to bind a GmsServiceConnection that was already connected before.  config=").append(keyString).toString());
                }
                gmsConnection.O000000o(connection);
                switch (gmsConnection.O00000o0()) {
                    case 1:
                        // A record in state 1 calls the new connection back at once with its
                        // stored component name and binder.
                        connection.onServiceConnected(gmsConnection.O00000Oo(), gmsConnection.O000000o());
                        break;
                    case 2:
                        gmsConnection.O000000o(tag);
                        break;
                }
            }
            Object boundState = gmsConnection.O00000o();
            // The record's O00000o() value is the bind outcome; a false result makes the client
            // drop to state 1 and report code 16.
            return (boolean) (boundState);
        }
    }

    @Override
    protected final void unbindInternal(ConnectionTracker.ConnectionKey connectionKey, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection, "ServiceConnection must not be null");
        HashMap<ConnectionTracker.ConnectionKey, O00oOoOo> boundInterface;
        synchronized (boundInterface = this.O00000o0) {
            O00oOoOo entry = boundInterface.get(connectionKey);
            // Unbinding a key that has no record throws, as does unbinding a connection that the
            // record does not hold.
            if (entry == null) {
                String keyString = String.valueOf(connectionKey);
                throw new IllegalStateException(new StringBuilder(50 + keyString.length()).append("Nonexistent connection status for service config: ").append(keyString).toString());
            } else if (entry.O000000o_5(connection)) {
                entry.O00000Oo(connection);
                // When the record's O00000oo() check passes after the removal, the real unbind
                // waits 5000 ms as message 0, with the connection key as its object.
                if (entry.O00000oo()) {
                    Message obtainMessage = this.O00000oO.obtainMessage(0, connectionKey);
                    Handler unbindService = this.O00000oO;
                    Long unbindDelayTime = this.O0000O0o;
                    unbindService.sendMessageDelayed(obtainMessage, unbindDelayTime);
                    return;
                }
            } else {
                String keyString = String.valueOf(connectionKey);
                throw new IllegalStateException(new StringBuilder(76 + keyString.length()).append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=").append(keyString).toString());
            }
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        ComponentName componentName;
        switch (msg.what) {
            case 0:
                synchronized (this.O00000o0) {
                    ConnectionTracker.ConnectionKey msgKey = (ConnectionTracker.ConnectionKey) msg.obj;
                    // The record is looked up and checked again when the message runs; if
                    // O00000o() holds, O00000oO() runs, and the record then leaves the map in both
                    // cases.
                    O00oOoOo entry = this.O00000o0.get(msgKey);
                    if ((entry != null) && (entry.O00000oo())) {
                        if (entry.O00000o()) {
                            entry.O00000oO();
                        }
                        this.O00000o0.remove(msgKey);
                    }
                    return true;
                }

            case 1:
                synchronized (this.O00000o0) {
                    ConnectionTracker.ConnectionKey timedOutKey = (ConnectionTracker.ConnectionKey) msg.obj;
                    O00oOoOo activeConnection = this.O00000o0.get(timedOutKey);
                    // Only a record still in state 3 when the timeout fires counts as timed out;
                    // it gets onServiceDisconnected as if the service had gone.
                    if ((activeConnection != null) && (activeConnection.O00000o0() == 3)) {
                        String keyString = String.valueOf(timedOutKey);
                        Log.e("GmsClientSupervisor", new StringBuilder(47 + keyString.length()).append("Timeout waiting for ServiceConnection callback ").append(keyString).toString(), new Exception());

                        // The name falls back from the record's own name to the key's component,
                        // and then to one built from the key's action with the class name
                        // "unknown", so the callback never gets a null name.
                        componentName = activeConnection.O00000Oo();
                        if (componentName == null) {
                            componentName = timedOutKey.getComponent();
                        }
                        if (componentName == null) {
                            componentName = new ComponentName(timedOutKey.getAction(), "unknown");
                        }
                        activeConnection.onServiceDisconnected(componentName);
                    }
                    return true;
                }

            default:
                return false;
        }
    }

}
