/*
 * Base for serializable named references that build their delegate lazily and cache it.
 */
package com.prilavio.micromind.viewmodel;

import java.io.Serializable;

public abstract class AbstractLazySerializable implements NamedReference, Serializable {
    public static final Object EMPTY_VALUE = SerializedEmptyMarker.INSTANCE;
    /**
     * Transient, so it is absent after deserialization and getDelegate rebuilds it on its first
     * call.
     */
    private transient NamedReference cachedDelegate;
    protected final Object sentinelValue;

    public AbstractLazySerializable() {
        Object obj;
        obj = EMPTY_VALUE;
        this.sentinelValue = obj;
    }

    public NamedReference getDelegate() {
        NamedReference delegate = this.cachedDelegate;
        if (delegate == null) {
            delegate = createDelegate();
            this.cachedDelegate = delegate;
        }
        return delegate;
    }

    protected abstract NamedReference createDelegate();

    /**
     * Subclasses must override this; the base version throws AbstractMethodError.
     */
    @Override // com.prilavio.micromind.viewmodel.NamedReference
    public String getName() {
        throw new AbstractMethodError();
    }

    private static class SerializedEmptyMarker implements Serializable {
        private static final SerializedEmptyMarker INSTANCE = new SerializedEmptyMarker();

        /**
         * Returning the shared instance keeps deserialized markers identical to EMPTY_VALUE, so
         * identity comparisons still hold.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }
}
