/*
 * Accepts an int only when ComparisonFilter.ComparisonType.forNumber returns a constant for it.
 * Any other number is out of range.
 */
package com.prilavio.micromind.viewmodel;

final class ScanOptionVerifier implements ProtoEnumMap {
    static final ProtoEnumMap VERIFIER = new ScanOptionVerifier();

    private ScanOptionVerifier() {
    }


    @Override
    public final boolean isInRange(int number) {
        return ComparisonFilter.ComparisonType.forNumber(number) != null;
    }
}
