/*
 * Protobuf-lite style message for a numeric comparison. It stores a ComparisonType as its int,
 * plus three string values, and bitField0 records which fields were set. dynamicMethod answers the
 * base class's requests by index through ConfigSwitchMap: a new instance, a Builder, the field
 * layout, the shared default instance or the parser. getComparisonType maps numbers with no
 * constant to UNKNOWN_COMPARISON_TYPE.
 */
package com.prilavio.micromind.viewmodel;

/**
 * A numeric filter: one comparison against a value, or BETWEEN a minimum and a maximum, all held
 * as decimal strings.
 */
public final class ComparisonFilter extends ProtoMessage<ComparisonFilter, ComparisonFilter.Builder> implements MessageLiteOrBuilder {
    /**
     * The one shared default: it is registered in the static block and backs the parser and each
     * Builder.
     */
    private static final ComparisonFilter DEFAULT_INSTANCE = new ComparisonFilter();
    private static final Parser<ComparisonFilter> PARSER = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
    /**
     * Presence bits: 1 for comparisonType, 2 for comparisonValue, 4 for min and 8 for max.
     * Example: bitField0 5 means the type and the minimum are set.
     */
    private int bitField0;
    private int comparisonType;
    /**
     * Unset strings keep their initial value, so the has methods are what tell an unset field from
     * a set one.
     */
    private String comparisonValue = "";
    private String minComparisonValue = "";
    private String maxComparisonValue = "";

    static {
        ProtoMessage.registerDefaultInstance(ComparisonFilter.class, DEFAULT_INSTANCE);
    }

    private ComparisonFilter() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based: it indexes SWITCH_MAP at method - 1, and the mapped case picks the
        // answer.
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new ComparisonFilter();
            case 2:
                return new Builder();
            case 3:
                // Field names in the order the raw info lists them, with the enum's value map
                // placed right after comparisonType.
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0", "comparisonType", ComparisonType.getInternalValueMap(), "comparisonValue", "minComparisonValue", "maxComparisonValue"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return PARSER;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any mapped value outside 1 to 7 throws.
                throw new UnsupportedOperationException();
        }
    }

    public static ComparisonFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasComparisonType() {
        return (bitField0 & 1) != 0;
    }

    public final ComparisonType getComparisonType() {
        // Example: a stored 4 maps to BETWEEN, while 9 has no constant and yields
        // UNKNOWN_COMPARISON_TYPE.
        ComparisonType result = ComparisonType.forNumber(comparisonType);
        return result == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : result;
    }

    public final boolean hasComparisonValue() {
        return (bitField0 & 2) != 0;
    }

    public final String getComparisonValue() {
        return comparisonValue;
    }

    public final boolean hasMinComparisonValue() {
        return (bitField0 & 4) != 0;
    }

    public final String getMinComparisonValue() {
        return minComparisonValue;
    }

    public final boolean hasMaxComparisonValue() {
        return (bitField0 & 8) != 0;
    }

    public final String getMaxComparisonValue() {
        return maxComparisonValue;
    }

    public enum ComparisonType implements ProtoEnum {
        UNKNOWN_COMPARISON_TYPE,
        LESS_THAN,
        GREATER_THAN,
        EQUAL,
        BETWEEN;

        public static ComparisonType forNumber(int value) {
            // Numbers are read as ordinals, so the constants must keep their order; a negative or
            // too-large number gives null.
            return value >= 0 && value < values().length ? values()[value] : null;
        }

        public static ProtoEnumMap getInternalValueMap() {
            return ScanOptionVerifier.VERIFIER;
        }
    }

    public static final class Builder extends ProtoMessage.Builder<ComparisonFilter, Builder> implements MessageLiteOrBuilder {
        /**
         * Each builder starts from the shared default instance.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
