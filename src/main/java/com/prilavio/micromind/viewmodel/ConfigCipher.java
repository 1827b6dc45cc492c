package com.prilavio.micromind.viewmodel;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Enciphers the licence values (code, device id) kept in the Config table: AES with the key
 * string's bytes as CipherUtils builds it, Base64 text out.
 */
public final class ConfigCipher {

    public static String encrypt(String text, String key) {
        try {
            // Encrypt and decrypt must build the cipher and key the same way, or decrypt fails.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new CipherUtils().createKey(key, CipherUtils.CipherType.AES));
            // NO_WRAP keeps the output on one line, and decrypt must decode with the same flag.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new CipherUtils().createKey(key, CipherUtils.CipherType.AES));
            // A malformed Base64 text throws IllegalArgumentException, which is not caught here.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures, including padding errors from the wrong key, surface as
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
