/*
 * Delivers a count on the main thread at a fixed interval. Observable.interval ticks on the
 * computation scheduler, observeOn hands each value to the main thread, and onNext passes it to
 * the listener. The subscription handle is kept so that dispose() can stop the stream.
 */
package com.prilavio.micromind.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class TickSubscriber {
    @Nullable
    private Disposable disposable;

    public final void subscribeTicks(long interval, @Nullable TickListener onTick) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Negative intervals are clamped to 0. The first tick comes after one full interval, so an
        // interval of 500 ms gives tick 0 at 500 ms and tick 1 at 1000 ms.
        Observable.interval(Math.max(0L, interval), Math.max(0L, interval), timeUnit, scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(@NonNull Long objection) {
                        long count = ((Number) objection).longValue();
                        // With a null listener the stream still runs, and the ticks are dropped.
                        if (onTick != null) {
                            onTick.onTick(count);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Keeps the handle so dispose() can stop ticks. A second subscribeTicks
                        // call stops the earlier stream before replacing it.
                        TickSubscriber.this.dispose();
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

    public final void dispose() {
        if (disposable != null) {
            // The field is not cleared, so later calls find it already disposed and do nothing.
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }

    }

    /**
     * Receives the tick count, which starts at 0.
     */
    public interface TickListener {
        void onTick(long tick);
    }
}
