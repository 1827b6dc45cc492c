package com.prilavio.micromind.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilavio.micromind.ThinkMapEditFragment;
import com.prilavio.micromind.viewmodel.ObserverCallback;
import com.prilavio.micromind.viewmodel.MainThreadScheduler;
import com.prilavio.micromind.viewmodel.Subscription;
import com.prilavio.micromind.viewmodel.Preconditions2;
import com.prilavio.micromind.viewmodel.ObservableSource;
import com.prilavio.micromind.viewmodel.Observables;
import com.prilavio.micromind.viewmodel.IntervalObservable;
import com.prilavio.micromind.viewmodel.Scheduler;

import java.util.concurrent.TimeUnit;

public final class TickSubscriber {
    @Nullable
    private Subscription disposable;

    /**
     * Negative intervals are clamped to 0. The first tick waits one interval, and ticks are
     * delivered on the main thread.
     */
    public final void subscribeTicks(long interval, @Nullable TickListener onTick) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Observables.computation();
        Preconditions2.checkNotNull(timeUnit, "unit is null");
        Preconditions2.checkNotNull(scheduler, "scheduler is null");
        ObservableSource.wrap(new IntervalObservable(Math.max(0L, interval), Math.max(0L, interval), timeUnit, scheduler))
                .observeOn(MainThreadScheduler.main())
                .subscribe(new ObserverCallback() {
                    @Override
                    public void onNext(Object objection) {
                        long count = ((Number) objection).longValue();
                        // Any non-null listener is cast to ThinkMapEditFragment.TickReceiver, so
                        // other TickListener implementations fail with ClassCastException.
                        if (onTick != null) {
                            ((ThinkMapEditFragment.TickReceiver) onTick).onTick(count);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Subscription disposable) {
                        // Keeps the handle so dispose() can stop ticks. A second subscribeTicks
                        // call overwrites it, leaving the earlier stream running.
                        TickSubscriber.this.disposable = disposable;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Safe to call before subscribing or more than once; it only disposes a live subscription.
     */
    public final void dispose() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }

    public interface TickListener {
    }
}
