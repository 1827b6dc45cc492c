/*
 * Creates scheduled executors whose configuration cannot be changed after creation, because
 * callers see only an unconfigurable wrapper.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

final class UnconfigurableSchedulerFactory implements ScheduledExecutorServiceFactory {
    UnconfigurableSchedulerFactory(SyntheticTag syntheticTag) {
    }

    @Override
    @NonNull
    public final ScheduledExecutorService createScheduledExecutor(int i, ThreadFactory threadFactory, int i2) {
        // Both int arguments are ignored: every pool gets one core thread, built by the given
        // thread factory.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
    }
}
