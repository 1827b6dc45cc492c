/*
 * Thread that drains one blocking queue of measurement tasks. It first takes a permit from the
 * executor's two-permit semaphore, then polls tasks. When the queue runs dry it waits up to 30
 * seconds for a wake-up through O000000o and exits if the queue is still empty. On exit, O00000Oo
 * releases the permit, notifies waiters on the executor lock and clears the executor's field for
 * this thread.
 */
package com.google.android.gms.measurement.internal;

import android.os.Process;

import androidx.annotation.GuardedBy;

import com.prilavio.micromind.viewmodel.Checks;

import java.util.concurrent.BlockingQueue;

final class O00o00oo extends Thread {
    private final MeasurementTaskExecutor O0000O0o;
    @GuardedBy("threadLifeCycleLock")
    private boolean O00000oo = false;
    private final Object O00000o;
    private final BlockingQueue<MeasurementTask<?>> O00000oO;

    public O00o00oo(MeasurementTaskExecutor measurementTaskExecutor, String str, BlockingQueue blockingQueue) {
        super();
        this.O0000O0o = measurementTaskExecutor;
        Checks.checkNotNull((Object) str);
        Checks.checkNotNull(blockingQueue);
        this.O00000o = new Object();
        this.O00000oO = blockingQueue;
        setName(str);
    }

    private final void O000000o(InterruptedException interruptedException) {
        AppLogger appLogger = this.O0000O0o.getLogger();
        String str = " was interrupted";
        String valueOf = String.valueOf(getName());
        appLogger.getWarnLogger().logMessageWithArg(valueOf.length() != 0 ? valueOf.concat(str) : new String(str), interruptedException);
    }

    /**
     * Runs under the executor lock, like submitters' enqueue and null check. It clears whichever
     * executor field points at this thread and logs an error if neither does.
     */
    private final void O00000Oo() {
        synchronized (this.O0000O0o.O0000Oo0) {
            if (!this.O00000oo) {
                this.O0000O0o.O0000Oo.release();
                this.O0000O0o.O0000Oo0.notifyAll();
                if (this == this.O0000O0o.O00000o0) {
                    this.O0000O0o.O00000o0 = null;
                } else if (this == this.O0000O0o.O00000o) {
                    this.O0000O0o.O00000o = null;
                } else {
                    this.O0000O0o.getLogger().getErrorLogger().logMessage("Current scheduler thread is neither worker nor network");
                }
                this.O00000oo = true;
            }
        }
    }

    /**
     * Submitters call this after adding a task, to end an idle wait early.
     */
    public final void O000000o() {
        synchronized (this.O00000o) {
            this.O00000o.notifyAll();
        }
    }

    @Override
    public final void run() {
        Object obj = null;
        // Retries until a permit is obtained; an interrupt is logged and retried rather than
        // ending the thread.
        while (obj == null) {
            try {
                this.O0000O0o.O0000Oo.acquire();
                obj = 1;
            } catch (InterruptedException e) {
                O000000o(e);
            }
        }
        try {
            // The base priority is captured once. Tasks with O00000oO set run at it; the rest run
            // at 10, Android's background priority.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                MeasurementTask mTask = this.O00000oO.poll();
                if (mTask != null) {
                    Process.setThreadPriority(mTask.O00000oO ? threadPriority : 10);
                    mTask.run();
                } else {
                    synchronized (this.O00000o) {
                        // The empty check and wait happen under the same lock that O000000o
                        // notifies on. A task added before the check is seen and the wait is
                        // skipped, and a notify sent after it arrives only once the wait has
                        // begun.
                        if (this.O00000oO.peek() == null) {
                            if (!this.O0000O0o.O0000OoO_2) {
                                try {
                                    this.O00000o.wait(30000);
                                } catch (InterruptedException e2) {
                                    O000000o(e2);
                                }
                            }
                        }
                    }
                    // After waiting, the thread exits only if the queue is still empty under the
                    // executor lock. If the O0000Ooo() check passes, cleanup runs here inside that
                    // lock; otherwise it runs in the finally block.
                    synchronized (this.O0000O0o.O0000Oo0) {
                        if (this.O00000oO.peek() == null) {
                            if (this.O0000O0o.O0000Ooo().O000000o(O0000o.O00O00o0)) {
                                O00000Oo();
                            }
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs when a task throws, so the permit is released and the field cleared before
            // the exception reaches the uncaught-exception handler.
            O00000Oo();
        }
    }
}
