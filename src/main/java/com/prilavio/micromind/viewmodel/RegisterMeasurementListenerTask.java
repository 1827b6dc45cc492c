/*
 * Task that registers a measurement listener with the client's service once. It wraps the listener
 * in MeasurementListener and records the original and its wrapper as a pair in the client's shared
 * listeners list.
 */
package com.prilavio.micromind.viewmodel;

import android.util.Pair;
import com.google.android.gms.measurement.internal.O00o0ooo;

final class RegisterMeasurementListenerTask extends MeasurementClient.BaseTask {
    private final MeasurementClient client;
    private final O00o0ooo listener;

    RegisterMeasurementListenerTask(MeasurementClient client, O00o0ooo listener) {
        client.super(true);
        this.client = client;
        this.listener = listener;
    }

    @Override
    final void execute() {
        // A linear scan matches on each pair's first element with equals, so a listener already in
        // the list is not wrapped or registered again.
        for(int i = 0; i < client.listeners.size(); ++i) {
            if (this.listener.equals(((Pair) client.listeners.get(i)).first)) {
                // Listener is already registered.
                String tag = client.logTag;
                return;
            }
        }

        MeasurementClient.MeasurementListener wrapper = new MeasurementClient.MeasurementListener(this.listener);
        // The pair keeps the original listener next to its wrapper, and the scan above matches on
        // that original.
        client.listeners.add(new Pair(this.listener, wrapper));
        client.service.registerOnMeasurementEventListener(wrapper);
    }
}
