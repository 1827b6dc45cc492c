package com.prilavio.micromind.viewmodel;

/**
 * Wraps an object in an {@link ObjectWrapper} binder and takes it out again in the same process.
 */
public final class ObjectWrapperFactory {
    private ObjectWrapperFactory() {
    }

    public static ObjectWrapper wrap(Object value) {
        return new Wrapped(value);
    }

    /**
     * Works only inside one process; a binder proxy from another process is not a Wrapped, so it
     * throws.
     */
    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper instanceof Wrapped) {
            return ((Wrapped) wrapper).value;
        }
        // Covers a wrapper whose binder, rather than the wrapper itself, is the Wrapped.
        if (wrapper.asBinder() instanceof Wrapped) {
            return ((Wrapped) wrapper.asBinder()).value;
        }
        throw new IllegalArgumentException("The concrete class implementing IObjectWrapper must be an ObjectWrapper");
    }

    private static final class Wrapped extends ObjectWrapper.ObjectWrapperStub {
        private final Object value;

        Wrapped(Object value) {
            this.value = value;
        }
    }
}
