package com.prilavio.micromind.viewmodel;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Factory interface for creating a {@link ScheduledExecutorService}.
 */
public interface ScheduledExecutorServiceFactory {

    /**
     * Creates and returns a new {@link ScheduledExecutorService}.
     *
     * @param threadFactory The factory to use when creating new threads.
     * @return A new scheduled executor service.
     */
    ScheduledExecutorService createScheduledExecutor(int corePoolSize, ThreadFactory threadFactory,
            int rejectedExecutionHandler);
}
