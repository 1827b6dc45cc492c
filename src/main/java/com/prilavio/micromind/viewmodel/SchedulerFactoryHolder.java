/*
 * Process-wide holder of the scheduler factory; the volatile field makes its current value visible
 * to all threads.
 */
package com.prilavio.micromind.viewmodel;

public final class SchedulerFactoryHolder {
    private static volatile ScheduledExecutorServiceFactory factory = new UnconfigurableSchedulerFactory(null);

    public static ScheduledExecutorServiceFactory getFactory() {
        return factory;
    }
}
