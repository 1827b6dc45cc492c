/*
 * Wraps a Runnable as a Callable that returns null.
 */
package com.prilavio.micromind.viewmodel;

import java.util.concurrent.Callable;

public final class CallableThreadTask extends BaseRunnableTask implements Callable {
    private static final long serialVersionUID = 1811839108042568751L;

    public CallableThreadTask(Runnable runnable) {
        super(runnable);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            return null;
        } finally {
            lazySet(BaseRunnableTask.FINISHED);
            runner = null;
        }
    }
}
