/*
 * Holds two shared executors: one posts work to the Android main thread's looper, and the other
 * runs it at once on the calling thread. The continuation runners attach listeners to returned
 * tasks with the direct one.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Executors used by {@link Task}s.
 */
public final class Tasks {

    public static final Executor mainThreadExecutor = new MainThreadExecutor();
    static final Executor directExecutor = new DirectExecutor();

    /**
     * Main thread executor.
     */
    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public final void execute(@NonNull Runnable command) {
            Handler handler = this.handler;

            // Returns at once; the command runs later, on the main looper's thread.
            handler.post(command);
        }
    }

    /**
     * Runs the command at once on the calling thread.
     */
    private static final class DirectExecutor implements Executor {
        @Override
        public final void execute(@NonNull Runnable command) {
            command.run();
        }
    }
}
