/*
 * Weak reference to a Throwable whose equality and hash follow the referent's identity rather than
 * its equals. This lets it act as a key without keeping the throwable alive.
 */
package com.prilavio.micromind.viewmodel;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class IdentityWeakReference extends WeakReference<Throwable> {

    /**
     * Cached at construction so hashCode stays the same after the referent is cleared.
     */
    private final int identityHash;

    public IdentityWeakReference(Throwable ref, ReferenceQueue<Throwable> q) {
        super(ref, q);
        // A null referent is rejected, because the identity hash needs a live object.
        if (ref == null) {
            throw new NullPointerException("The referent cannot be null");
        }

        this.identityHash = System.identityHashCode(ref);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != IdentityWeakReference.class) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        IdentityWeakReference ref = (IdentityWeakReference) obj;
        // The cached hashes must match and the referents must be the same object. Comparing with
        // == keeps equality identity-based.
        return identityHash == ref.identityHash && this.get() == ref.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

}
