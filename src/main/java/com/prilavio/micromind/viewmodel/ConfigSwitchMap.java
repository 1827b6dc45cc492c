/*
 * The table is read with method - 1 by the dynamicMethod switches of AudienceFilterState and
 * LongEntry as well. Its length follows MethodToInvoke's value count. Any slot not assigned below
 * stays 0 and leads to UnsupportedOperationException.
 */
package com.prilavio.micromind.viewmodel;

// Maps the method ordinals to the cases of EventConfig and ConfigValue dynamicMethod.
final class ConfigSwitchMap {
    static final int[] SWITCH_MAP = new int[ProtoMessage.MethodToInvoke.values().length];

    static {
        try {
            // For example, index 3 selects case 1, a new message, and index 0 selects case 6, the
            // constant byte 1.
            SWITCH_MAP[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
