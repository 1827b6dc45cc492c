package com.prilavio.micromind.viewmodel;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the direct scheduler tasks (RunnableThreadTask, CallableThreadTask): the wrapped runnable, the thread
 * running it, and the task's future, set to FINISHED when it is done.
 */
abstract class BaseRunnableTask extends AtomicReference<Future<?>> {
    /**
     * AtomicReference is Serializable, so subclasses inherit serialization and keep this id.
     */
    private static final long serialVersionUID = 1811839108042568751L;

    /**
     * A shared sentinel, compared by identity; it is never run.
     */
    protected static final FutureTask<Void> FINISHED = new FutureTask<Void>(() -> { }, null);

    protected final Runnable runnable;

    protected Thread runner;

    BaseRunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
