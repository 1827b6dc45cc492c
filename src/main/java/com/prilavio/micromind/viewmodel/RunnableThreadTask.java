/*
 * Runs a wrapped Runnable, recording the executing thread in runner while it runs.
 */
package com.prilavio.micromind.viewmodel;

import io.reactivex.plugins.RxJavaPlugins;

public final class RunnableThreadTask extends BaseRunnableTask implements Runnable {
    private static final long serialVersionUID = 1811839108042568751L;

    public RunnableThreadTask(Runnable runnable) {
        super(runnable);
    }

    @Override // java.lang.Runnable
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable e) {
            runner = null;
            lazySet(BaseRunnableTask.FINISHED);
            RxJavaPlugins.onError(e);
        }
    }
}
