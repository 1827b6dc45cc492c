/*
 * Accepts an int only if StringFilterCriterion.MatchMode.forNumber maps it, so 0 to 6 pass and 7
 * fails.
 */
package com.prilavio.micromind.viewmodel;

final class MatchTypeVerifier implements ProtoEnumMap {
    static final ProtoEnumMap VERIFIER = new MatchTypeVerifier();

    private MatchTypeVerifier() {
    }


    @Override
    public final boolean isInRange(int number) {
        return StringFilterCriterion.MatchMode.forNumber(number) != null;
    }
}
