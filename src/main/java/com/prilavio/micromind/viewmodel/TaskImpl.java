/*
 * The completion state lives in fields that are read and written only under lock. The set, trySet
 * and cancel methods flip complete inside the lock, then call notifyListeners outside it, so
 * listener code never runs while the lock is held. Each add and continuation method wraps its
 * argument in a CompletionListener. The continuation methods also create the next TaskImpl, hand
 * it to that listener and return it. getResult throws IllegalStateException until the task is
 * complete.
 */
package com.prilavio.micromind.viewmodel;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The {@link Task} behind a {@link TaskCompletionSource}: completes once, with a result, an
 * exception or a cancellation, and then tells its listeners. A listener added after completion is
 * told at once.
 */
final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    /**
     * Holds the listeners waiting for completion; notifyListeners empties it, and any listener
     * added after that is called directly.
     */
    private final List<CompletionListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    private Task<TResult> addListener(CompletionListener<TResult> listener) {
        synchronized (lock) {
            // The complete check and the add happen under one lock. A listener is therefore either
            // listed before completion is recorded, and later called by notifyListeners, or sees
            // complete and is called below. It is never missed and never called twice.
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    private void notifyListeners() {
        List<CompletionListener<TResult>> pending;
        synchronized (lock) {
            // Copying and clearing under the lock lets the callbacks run outside it, in the order
            // they were added, and lets them add more listeners without a
            // ConcurrentModificationException.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener<TResult> listener : pending) {
            listener.onComplete(this);
        }
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        return addListener(new FailureCompletion<TResult>(executor, listener));
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        return addListener(new SuccessListenerCompletion<TResult>(executor, listener));
    }

    @NonNull
    @Override
    public Task<TResult> addOnCanceledListener(@NonNull Executor executor, @NonNull Callback listener) {
        return addListener(new CancelCompletion<TResult>(executor, listener));
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Continuation<TResult, TContinuationResult> continuation) {
        // Without an executor, the continuation is given Tasks.mainThreadExecutor.
        return continueWith(Tasks.mainThreadExecutor, continuation);
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(@NonNull Executor executor,
            @NonNull Continuation<TResult, TContinuationResult> continuation) {
        // The returned task starts incomplete; this task's ContinueWithCompletion listener is
        // given it.
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        addListener(new ContinueWithCompletion<>(executor, continuation, next));
        return next;
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(@NonNull Executor executor,
            @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        addListener(new ContinueWithTaskCompletion<>(executor, continuation, next));
        return next;
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull SuccessContinuation<TResult, TContinuationResult> continuation) {
        return onSuccessTask(Tasks.mainThreadExecutor, continuation);
    }

    @NonNull
    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(@NonNull Executor executor,
            @NonNull SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        addListener(new SuccessContinuationCompletion<>(executor, continuation, next));
        return next;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A null result still counts as success; only a cancellation or a stored exception
            // makes this false.
            return complete && !canceled && exception == null;
        }
    }

    /**
     * Throws a CancellationException when canceled, and the failure wrapped in a
     * ContinuationException when failed.
     */
    @Override
    public TResult getResult() {
        synchronized (lock) {
            Preconditions.checkState(complete, "Task is not yet complete");
            // Cancellation is checked before the exception; cancel never stores an exception, so
            // the two never apply together.
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new ContinuationException(exception);
            }
            return result;
        }
    }

    /**
     * Like {@link #getResult()}, but a failure of the given type is thrown as it is.
     */
    @Override
    public <X extends Throwable> TResult getResult(@NonNull Class<X> aClass) throws X {
        synchronized (lock) {
            Preconditions.checkState(complete, "Task is not yet complete");
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // isInstance(null) is false, so a successful task skips this. A stored IOException,
            // for example, is thrown as it is for IOException.class or Exception.class, but
            // wrapped for SecurityException.class.
            if (aClass.isInstance(exception)) {
                throw aClass.cast(exception);
            }
            if (exception != null) {
                throw new ContinuationException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(TResult result) {
        synchronized (lock) {
            // Completing twice is a caller error here and throws IllegalStateException;
            // trySetResult returns false instead.
            Preconditions.checkState(!complete, "Task is already complete");
            complete = true;
            this.result = result;
        }
        notifyListeners();
    }

    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        notifyListeners();
        return true;
    }

    public void setException(@NonNull Exception exception) {
        // Checked before the lock is taken, so a null exception throws NullPointerException and
        // leaves the task untouched.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            Preconditions.checkState(!complete, "Task is already complete");
            complete = true;
            this.exception = exception;
        }
        notifyListeners();
    }

    public boolean trySetException(@NonNull Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        notifyListeners();
        return true;
    }

    /**
     * Cancels the task unless it is already complete.
     */
    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            // A canceled task is also complete, so later set calls throw and later trySet calls
            // return false.
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }
}
