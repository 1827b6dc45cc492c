package com.prilavio.micromind.viewmodel;

public final class SchedulerFactoryHolder {
    private static volatile ScheduledExecutorFactory2 factory = (ScheduledExecutorFactory2) new UnconfigurableSchedulerFactory(null);

    public static ScheduledExecutorFactory2 getFactory() {
        return factory;
    }
}
