package com.prilavio.micromind.viewmodel;

/**
 * Supplies one value; the flag holders hand out their flag classes through it.
 */
public interface FlagSupplier<T> {
    /**
     * May be called from any thread; implementations decide whether the value is cached.
     */
    T get();
}
