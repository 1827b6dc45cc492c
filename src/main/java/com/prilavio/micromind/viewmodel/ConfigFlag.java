/*
 * Reads one named setting from a FlagSource and turns its text into the type of the default given
 * at creation. It falls back to that default when the source has no entry or the text does not
 * parse. The factory methods fix T by the default's type, and getValue picks its conversion from
 * the runtime class of that default.
 */
package com.prilavio.micromind.viewmodel;

import java.util.regex.Pattern;

/**
 * One named flag of a FlagSource with its default, used when the source has no valid value.
 */
public final class ConfigFlag<T> {
    /**
     * Both patterns must match the whole string and ignore case, so "Yes" and "ON" count as true,
     * while "yess" or " 1" match neither.
     */
    private static final Pattern TRUE = Pattern.compile("1|true|t|on|yes|y", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("0|false|f|off|no|n", Pattern.CASE_INSENSITIVE);
    private final FlagSource source;
    private final String name;
    private final T defaultValue;

    private ConfigFlag(FlagSource source, String name, T defaultValue) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static ConfigFlag<Boolean> ofBoolean(FlagSource source, String name, boolean defaultValue) {
        return new ConfigFlag<>(source, name, defaultValue);
    }

    public static ConfigFlag<Long> ofLong(FlagSource source, String name, long defaultValue) {
        return new ConfigFlag<>(source, name, defaultValue);
    }

    public static ConfigFlag<String> ofString(FlagSource source, String name, String defaultValue) {
        return new ConfigFlag<>(source, name, defaultValue);
    }

    /**
     * The one double flag (measurement.test.double_flag) defaults to -3.0, as in the library.
     */
    public static ConfigFlag<Double> ofDouble(FlagSource source, String name) {
        return new ConfigFlag<>(source, name, -3.0d);
    }

    @SuppressWarnings("unchecked")
    public final T getValue() {
        String raw = this.source.get(this.name);
        if (raw == null) {
            return this.defaultValue;
        }
        if (this.defaultValue instanceof String) {
            return (T) raw;
        }
        try {
            if (this.defaultValue instanceof Boolean) {
                // TRUE is tried before FALSE. Text matching neither, such as "maybe", returns the
                // default rather than false.
                return TRUE.matcher(raw).matches() ? (T) Boolean.TRUE : FALSE.matcher(raw).matches() ? (T) Boolean.FALSE : this.defaultValue;
            }
            if (this.defaultValue instanceof Long) {
                // Long.valueOf accepts only a plain decimal integer: "12" gives 12, while "12.5"
                // or "" throws NumberFormatException and lands in the catch.
                return (T) Long.valueOf(raw);
            }
            // This is reached for the flags made by ofDouble: "2.5" gives 2.5, and text that does
            // not parse falls to the catch and returns the default.
            return (T) Double.valueOf(raw);
        } catch (NumberFormatException e) {
            return this.defaultValue;
        }
    }
}
