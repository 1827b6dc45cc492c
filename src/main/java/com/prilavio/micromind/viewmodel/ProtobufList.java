/*
 * Wraps an ArrayList as a RandomAccess list that allows writes only while its modifiable flag is
 * set. The flag starts false, is set only by mutableCopy and is cleared by makeImmutable. A
 * builder therefore edits a writable copy, and freezing that copy leaves the original list as it
 * was.
 */
package com.prilavio.micromind.viewmodel;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A repeated field of a message; it stops accepting changes once its message is built.
 */
public final class ProtobufList<E> extends AbstractList<E> implements RandomAccess {
    /**
     * Shared by every empty field; its flag is never set, so any write to it throws, and a
     * writable list has to come from mutableCopy.
     */
    private static final ProtobufList<Object> EMPTY = new ProtobufList<>(new ArrayList<>(0));
    private final ArrayList<E> items;
    private boolean modifiable;

    private ProtobufList(ArrayList<E> items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public static <E> ProtobufList<E> emptyList() {
        return (ProtobufList<E>) EMPTY;
    }

    public final boolean isModifiable() {
        return this.modifiable;
    }

    final void makeImmutable() {
        this.modifiable = false;
    }

    public final ProtobufList<E> mutableCopy() {
        ProtobufList<E> copy = new ProtobufList<>(new ArrayList<>(this.items));
        copy.modifiable = true;
        return copy;
    }

    @Override
    public final E get(int index) {
        return this.items.get(index);
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final E set(int index, E element) {
        ensureIsMutable();
        return this.items.set(index, element);
    }

    @Override
    public final void add(int index, E element) {
        ensureIsMutable();
        this.items.add(index, element);
        // modCount counts changes in size so that AbstractList's iterators fail fast; set does not
        // change the size and leaves modCount alone.
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection<? extends E> values) {
        ensureIsMutable();
        this.modCount++;
        return this.items.addAll(values);
    }

    @Override
    public final E remove(int index) {
        ensureIsMutable();
        this.modCount++;
        return this.items.remove(index);
    }

    private void ensureIsMutable() {
        if (!this.modifiable) {
            throw new UnsupportedOperationException();
        }
    }
}
