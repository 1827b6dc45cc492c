/*
 * A deferred task that, when executed, passes its stored name, origin and params to the owner
 * service's clearConditionalUserProperty call.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Bundle;

final class ClearUserPropertyTask extends MeasurementClient.BaseTask {
    private final MeasurementClient owner;
    private final String name;
    private final String origin;
    private final Bundle params;

    ClearUserPropertyTask(MeasurementClient owner, String name, String origin, Bundle params) {
        // A qualified super call is required because BaseTask is an inner class of
        // MeasurementClient.
        owner.super(true);
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    final void execute() {
        this.owner.service.clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
