/*
 * Turns a key string into a JCA key spec for AES or DES, using the string's UTF-8 bytes as the raw
 * key.
 */
package com.prilavio.micromind.viewmodel;

import java.nio.charset.Charset;

import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;

public class CipherUtils {
    public final Charset getUtf8Charset() {
        return Charset.forName("UTF-8");
    }

    /**
     * The bytes are used as-is, with no hashing or padding; a null cType throws
     * NullPointerException at the switch.
     */
    public final SecretKeySpec createKey(String keyStr, CipherUtils.CipherType cType) {
        SecretKeySpec spec;
        switch(cType) {
        case AES:
            spec = new SecretKeySpec(keyStr.getBytes(getUtf8Charset()), "AES");
            break;
        case DES:
            spec = new SecretKeySpec(keyStr.getBytes(getUtf8Charset()), "DES");
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

        return spec;
    }

    public static enum CipherType {
        AES,
        DES
    }
}
