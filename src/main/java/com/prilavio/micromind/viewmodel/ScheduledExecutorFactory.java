/*
 * Supplies a new single-threaded scheduled executor on each request.
 */
package com.prilavio.micromind.viewmodel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class ScheduledExecutorFactory implements ExecutorProviders.ExecutorProvider {

    @Override
    public final ScheduledExecutorService getExecutor() {
        // Each call creates a new executor, which the caller must shut down.
        return Executors.newSingleThreadScheduledExecutor();
    }

}
