package com.prilavio.micromind.viewmodel;

/**
 * Tells which numbers an enum field of a message may hold.
 */
public interface ProtoEnumMap {
    /**
     * Tells whether a raw number matches a value the enum defines.
     */
    boolean isInRange(int number);
}
