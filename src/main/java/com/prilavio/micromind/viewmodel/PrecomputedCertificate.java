/*
 * Certificate that holds its full bytes up front and passes only the first 25 bytes to the base
 * constructor for hashing.
 */
package com.prilavio.micromind.viewmodel;

import java.util.Arrays;

final class PrecomputedCertificate extends CertificateBase {
    private final byte[] bytes;

    PrecomputedCertificate(byte[] bArr) {
        // copyOfRange pads with zeros when the array is shorter than 25 bytes, so the length check
        // still passes.
        super(Arrays.copyOfRange(bArr, 0, 25));
        // The array is kept as given, not copied, so later changes to it by the caller show
        // through.
        this.bytes = bArr;
    }

    @Override
    final byte[] getCertificateBytes() {
        return this.bytes;
    }
}
