package com.prilavio.micromind.viewmodel;

/**
 * Supplies the one instance it was built with.
 */
public final class InstanceSupplier<T> implements FlagSupplier<T> {
    private final T instance;

    /**
     * The instance is stored as given; get always returns this same object.
     */
    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
