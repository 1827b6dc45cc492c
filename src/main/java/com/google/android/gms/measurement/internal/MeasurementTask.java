/*
 * Wraps a Runnable or Callable in a FutureTask that can be ordered against other tasks. Each task
 * draws a number from the shared MeasurementTaskExecutor.idCounter when it is built. compareTo
 * ranks tasks with background set first, then tasks with lower, earlier-drawn numbers. A failure
 * is logged with the task's description before FutureTask stores it.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Task run by the internal scheduler.
 * 由内部调度器执行的任务。
 */
final class MeasurementTask<V> extends FutureTask<V> implements Comparable {
    /**
     * Index used for the task (so that tasks can be compared on respective index).
     * 用于标识任务的索引（以便可以根据相应的索引来比较任务）。
     */
    private final long index;

    /**
     * Description used for this job, logged when the task fails.
     * 此任务的描述，任务失败时记录到日志中。
     */
    private final String description;

    final boolean background;

    private final MeasurementTaskExecutor scheduler;

    /**
     * A Runnable task yields a null result and is never marked background.
     */
    MeasurementTask(MeasurementTaskExecutor scheduler, Runnable runnable, String description) {
        super(runnable, null);
        this.scheduler = scheduler;
        Preconditions.checkNotNull(description);
        this.index = MeasurementTaskExecutor.idCounter.getAndIncrement();
        this.description = description;
        this.background = false;
        // Reaching Long.MAX_VALUE is only logged, and the index is still used.
        if (index == Long.MAX_VALUE) {
            scheduler.getLogger().getErrorLogger().logMessage("Tasks index overflow");
        }

    }

    MeasurementTask(MeasurementTaskExecutor scheduler, Callable callable, boolean z, String description) {
        super(callable);
        this.scheduler = scheduler;
        Preconditions.checkNotNull(description);
        this.index = MeasurementTaskExecutor.idCounter.getAndIncrement();
        this.description = description;
        this.background = z;
        if (index == Long.MAX_VALUE) {
            scheduler.getLogger().getErrorLogger().logMessage("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(@NonNull Object o2) {
        MeasurementTask task = (MeasurementTask)o2;
        // For example, a background task with index 9 compared with a foreground task with index 2
        // returns -1, so the background flag outranks creation order.
        if (this.background != task.background) {
            return this.background ? -1 : 1;
        }
        if (this.index < task.index) {
            return -1;
        }
        if (this.index > task.index) {
            return 1;
        }
        // Each constructor draws a new counter value, so equal indexes are logged as an anomaly
        // and ranked as equal.
        this.scheduler.getLogger().getErrorLoggerSkipCheck().logMessageWithArg("Two tasks share the same index. index", this.index);
        return 0;
    }

    @Override
    protected final void setException(Throwable throwable) {
        // The error is logged under the description, and then FutureTask stores the throwable so
        // that get() rethrows it wrapped.
        this.scheduler.getLogger().getErrorLogger().logMessageWithArg(this.description, throwable);
        super.setException(throwable);
    }
}
