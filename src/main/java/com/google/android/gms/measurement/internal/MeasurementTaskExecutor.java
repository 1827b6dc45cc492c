/*
 * Runs measurement tasks on two lazily started threads: a worker fed from a priority queue and a
 * network thread fed from a FIFO queue. Each submission enqueues under the shared lock O0000Oo0,
 * then either starts that queue's thread or wakes it. An O00o00oo thread clears its field when it
 * exits, so the next submission starts a new one. Submissions require the component to be
 * initialized first.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.Checks;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTaskExecutor extends MeasurementComponent {
    static final AtomicLong idCounter = new AtomicLong(Long.MIN_VALUE);
    /**
     * Network thread, with O00000o0 as the worker. Each is null while none runs, and is set and
     * cleared under O0000Oo0.
     */
    O00o00oo O00000o;
    /**
     * Read by idle threads; while true, they skip their 30-second wait.
     */
    volatile boolean O0000OoO_2;
    O00o00oo O00000o0;
    final Object O0000Oo0 = new Object();
    /**
     * Each thread takes a permit before running tasks and releases it when it exits.
     */
    final Semaphore O0000Oo = new Semaphore(2);
    private final PriorityBlockingQueue<MeasurementTask<?>> O00000oO = new PriorityBlockingQueue<>();
    private final BlockingQueue<MeasurementTask<?>> O00000oo = new LinkedBlockingQueue<>();
    private final Thread.UncaughtExceptionHandler O0000O0o = new O00o00oO(this, "Thread death: Uncaught exception on worker thread");
    private final Thread.UncaughtExceptionHandler O0000OOo = new O00o00oO(this, "Thread death: Uncaught exception on network thread");

    public final <V> Future<V> O000000o(Callable<V> callable) {
        assertInitialized();
        Checks.checkNotNull(callable);
        MeasurementTask mTask = new MeasurementTask(this, callable, false, "Task exception on worker thread");
        // On the worker thread the task runs at once, before this returns, so the returned Future
        // is already complete. A warning is logged if queued tasks were skipped ahead of.
        if (Thread.currentThread() == this.O00000o0) {
            if (!this.O00000oO.isEmpty()) {
                super.O00000o().O0000oo0().O000000o("Callable skipped the worker queue.");
            }
            mTask.run();
        } else {
            O000000o(mTask);
        }
        return mTask;
    }

    @Override
    protected final boolean isDisabled() {
        return false;
    }

    MeasurementTaskExecutor(MeasurementCore measurementCore) {
        super(measurementCore);
    }

    public final boolean isMainThread() {
        return Thread.currentThread() == this.O00000o0;
    }

    /**
     * The queue add and the thread null check share the lock that an exiting thread takes to clear
     * its field. If a thread exists it is woken with O000000o; otherwise a new one is named, given
     * the worker handler and started.
     */
    private final void O000000o(MeasurementTask<?> mTask) {
        synchronized (this.O0000Oo0) {
            this.O00000oO.add(mTask);
            if (this.O00000o0 == null) {
                this.O00000o0 = new O00o00oo(this, "Measurement Worker", this.O00000oO);
                this.O00000o0.setUncaughtExceptionHandler(this.O0000O0o);
                this.O00000o0.start();
            } else {
                this.O00000o0.O000000o();
            }
        }
    }

    public final void runOnBackground(Runnable runnable) {
        assertInitialized();
        Checks.checkNotNull(runnable);
        O000000o(new MeasurementTask(this, runnable, "Task exception on worker thread"));
    }

    /**
     * Like the first submit, but built with the flag set to true, and without the skipped-queue
     * warning when run inline.
     */
    public final <V> Future<V> O00000Oo(Callable<V> callable) {
        assertInitialized();
        Checks.checkNotNull(callable);
        MeasurementTask mTask = new MeasurementTask(this, callable, true, "Task exception on worker thread");
        if (Thread.currentThread() == this.O00000o0) {
            mTask.run();
        } else {
            O000000o(mTask);
        }
        return mTask;
    }

    /**
     * Network tasks always go through the FIFO queue, even when submitted from the network thread
     * itself.
     */
    public final void executeNetwork(Runnable runnable) {
        assertInitialized();
        Checks.checkNotNull(runnable);
        MeasurementTask mTask = new MeasurementTask(this, runnable, "Task exception on network thread");
        synchronized (this.O0000Oo0) {
            this.O00000oo.add(mTask);
            if (this.O00000o == null) {
                this.O00000o = new O00o00oo(this, "Measurement Network", this.O00000oo);
                this.O00000o.setUncaughtExceptionHandler(this.O0000OOo);
                this.O00000o.start();
            } else {
                this.O00000o.O000000o();
            }
        }
    }

    @Override
    public final void O00000oo() {
        // Also throws when no network thread exists, since null never equals the current thread.
        if (Thread.currentThread() != this.O00000o) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    @Override
    public final void assertWorkerThread() {
        if (Thread.currentThread() != this.O00000o0) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /**
     * Queues the runnable on the worker, then waits up to timeoutMillis on atomicReference's
     * monitor; a timeout of 0 waits until notified. The monitor is taken before enqueueing, so a
     * runnable that synchronizes on the reference to notify blocks until wait releases it, and its
     * notification is not lost.
     */
    final <T> T runOnMain(AtomicReference<T> atomicReference, long timeoutMillis, String str, Runnable runnable) {
        synchronized (atomicReference) {
            MeasurementTaskExecutor scheduler = super.getTaskRunner();
            scheduler.assertInitialized();
            Checks.checkNotNull(runnable);
            scheduler.O000000o(new MeasurementTask(scheduler, runnable, "Task exception on worker thread"));
            CharSequence charSequence;
            StringBuilder stringBuilder;
            try {
                atomicReference.wait(timeoutMillis);
            } catch (InterruptedException e) {
                AppLogger appLogger = super.O00000o();
                charSequence = "Interrupted waiting for ";
                stringBuilder = new StringBuilder(String.valueOf(str).length() + 26);
                stringBuilder.append(charSequence);
                stringBuilder.append(str);
                String stringBuilder2 = stringBuilder.toString();
                appLogger.O0000oo0().O000000o(stringBuilder2);
                // On interrupt this returns null without reading the reference.
                return null;
            }
        }
        // Read after the monitor is released. Null means nothing was stored before the wait ended;
        // the timeout is logged and null is returned.
        T obj = atomicReference.get();
        if (obj == null) {
            AppLogger appLogger2 = super.O00000o();
            String str2 = "Timed out waiting for ";
            StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(str).length() + 22);
            stringBuilder2.append(str2);
            stringBuilder2.append(str);
            String stringBuilder3 = stringBuilder2.toString();
            appLogger2.O0000oo0().O000000o(stringBuilder3);
        }
        return obj;
    }
}
