/*
 * Wraps a FlagSupplier so that the first get call asks it for the value, and every later call
 * returns that same value. The wrapper uses double-checked locking on itself. wrap only delegates
 * to memoize.
 */
package com.prilavio.micromind.viewmodel;

/**
 * Wraps a supplier so that its value is asked for once and then kept.
 */
public final class FlagSuppliers {
    private FlagSuppliers() {
    }

    public static <T> FlagSupplier<T> wrap(FlagSupplier<T> supplier) {
        return memoize(supplier);
    }

    public static <T> FlagSupplier<T> memoize(final FlagSupplier<T> supplier) {
        return new FlagSupplier<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                // done is volatile and written after value, so a thread that reads it as true also
                // sees value. A null result is cached like any other value.
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = supplier.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
