/*
 * Iterates the keys of an O0000o0's Bundle by delegating to the key-set iterator taken at
 * construction; removal is refused, so entries cannot be deleted through the iterator.
 */
package com.google.android.gms.measurement.internal;

import java.util.Iterator;

final class O0000o00 implements Iterator {
    private Iterator<String> O00000o;
    private final O0000o0 O00000oO;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.O00000o.hasNext();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }

    O0000o00(O0000o0 params) {
        this.O00000oO = params;
        this.O00000o = this.O00000oO.O00000o.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.O00000o.next();
    }
}
