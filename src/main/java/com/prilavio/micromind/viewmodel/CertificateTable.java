/*
 * Holds a static two-entry certificate array, one primary and one secondary, built from byte
 * strings when the class initializes.
 */
package com.prilavio.micromind.viewmodel;

final class CertificateTable {
    static final CertificateBase[] CERTIFICATES;

    static {
        CertificateBase[] certificates = new CertificateBase[2];
        certificates[0] = new PrimaryCertificate(CertificateBase.stringToBytes(""));
        certificates[1] = new SecondaryCertificate(CertificateBase.stringToBytes(""));
        CERTIFICATES = certificates;
    }
}
