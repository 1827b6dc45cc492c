/*
 * Certificate whose full bytes are computed on first use and cached through a weak reference. The
 * bytes can be reclaimed when memory runs short and are recomputed on the next call.
 */
package com.prilavio.micromind.viewmodel;

import java.lang.ref.WeakReference;

abstract class LazyCertificate extends CertificateBase {
    /**
     * One shared reference to null, so the first get() on any instance returns null and triggers
     * computation.
     */
    private static final WeakReference<byte[]> EMPTY_REFERENCE = new WeakReference(null);
    private WeakReference<byte[]> bytesRef = EMPTY_REFERENCE;

    protected abstract byte[] computeBytes();

    LazyCertificate(byte[] bArr) {
        super(bArr);
    }

    @Override
    final byte[] getCertificateBytes() {
        byte[] computeBytes;
        // Locking on this keeps concurrent callers from computing twice while the cached array is
        // still reachable.
        synchronized (this) {
            computeBytes = this.bytesRef.get();
            if (computeBytes == null) {
                computeBytes = computeBytes();
                this.bytesRef = new WeakReference(computeBytes);
            }
        }
        return computeBytes;
    }
}
