package com.google.android.gms.common.util;

/**
 * Hex text of bytes.
 */
public final class O00000oO {
    private O00000oO() {
    }

    /**
     * Two lowercase hex digits per byte.
     */
    public static String O000000o(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift drops the sign bits, so the byte -85 (0xAB) becomes "ab".
            builder.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return builder.toString();
    }
}
