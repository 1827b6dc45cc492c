/*
 * Describes one string match: a MatchMode kept as its raw int, a single pattern, a list of strings
 * and a boolean. The raw int, the pattern and the boolean each have a presence bit. getMatchType
 * converts the raw int through MatchMode.forNumber and falls back to UNKNOWN_MATCH_TYPE for
 * unknown numbers. The raw schema info includes MatchMode's value map, which MatchTypeVerifier
 * backs. dynamicMethod is indexed through StringFilterSwitchMap instead of ConfigSwitchMap.
 * MatchRuleBuilder declares no setters.
 */
package com.prilavio.micromind.viewmodel;

import java.util.List;

public final class StringFilterCriterion extends ProtoMessage<StringFilterCriterion, StringFilterCriterion.MatchRuleBuilder> implements MessageLiteOrBuilder {
    private static final StringFilterCriterion DEFAULT_INSTANCE = new StringFilterCriterion();
    private static volatile Parser<StringFilterCriterion> parser;
    /**
     * Bit 1 marks matchType, bit 2 pattern and bit 4 negated. The list has no bit, and its size is
     * its presence.
     */
    private int bitField0;
    private boolean negated;
    /**
     * Starts as the shared empty list. getExpressionList returns this list itself, not a copy.
     */
    private ProtobufList<String> values = ProtobufList.emptyList();

    /**
     * The raw enum number is kept as an int, so it can hold values MatchMode does not define. Read
     * it through getMatchType.
     */
    private int matchType;

    private String pattern = "";

    static {
        ProtoMessage.registerDefaultInstance(StringFilterCriterion.class, DEFAULT_INSTANCE);
    }

    private StringFilterCriterion() {
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // For example, method 7 reads SWITCH_MAP[6] = 5 and returns the lazily created parser.
        switch (StringFilterSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new StringFilterCriterion();
            case 2:
                return new MatchRuleBuilder(null);
            case 3: {
                // The third entry is MatchMode's value map, which accepts only numbers that
                // forNumber recognizes.
                Object[] objects = {"", "", MatchMode.getInternalValueMap(), "", "", ""};
                StringFilterCriterion defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance,
                        "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<StringFilterCriterion> parser = StringFilterCriterion.parser;
                // Double-checked lock on the class, so concurrent first calls share one parser.
                if (parser == null) {
                    synchronized (StringFilterCriterion.class) {
                        parser = StringFilterCriterion.parser;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            StringFilterCriterion.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static StringFilterCriterion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public final boolean hasMatchType() {
        return ((bitField0 & 1) != 0);
    }

    /**
     * For example, a stored 3 gives ENDS_WITH, while a stored 9 gives UNKNOWN_MATCH_TYPE rather
     * than null.
     */
    public final MatchMode getMatchType() {
        MatchMode result = MatchMode.forNumber(matchType);
        return result == null ? MatchMode.UNKNOWN_MATCH_TYPE : result;
    }

    public final List<String> getExpressionList() {
        return values;
    }

    public final String getExpression() {
        return pattern;
    }

    public final boolean hasExpression() {
        return ((bitField0 & 2) != 0);
    }

    public final boolean hasCaseSensitive() {
        return ((bitField0 & 4) != 0);
    }

    /**
     * Returns the negated field under the case-sensitive label. hasCaseSensitive reports its bit
     * 4.
     */
    public final boolean getCaseSensitive() {
        return negated;
    }

    public final int getExpressionListCount() {
        return values.size();
    }

    public enum MatchMode implements ProtoEnum {
        UNKNOWN_MATCH_TYPE(0),
        REGEXP(1),
        BEGINS_WITH(2),
        ENDS_WITH(3),
        PARTIAL(4),
        EXACT(5),
        IN_LIST(6);

        private final int number;


        MatchMode(int number) {
            this.number = number;
        }

        /**
         * Returns null for any number outside 0 to 6. getMatchType and MatchTypeVerifier both test
         * for that null.
         */
        public static MatchMode forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_MATCH_TYPE;
                case 1:
                    return REGEXP;
                case 2:
                    return BEGINS_WITH;
                case 3:
                    return ENDS_WITH;
                case 4:
                    return PARTIAL;
                case 5:
                    return EXACT;
                case 6:
                    return IN_LIST;
                default:
                    return null;
            }
        }

        public static ProtoEnumMap getInternalValueMap() {
            return MatchTypeVerifier.VERIFIER;
        }

        @Override
        public final String toString() {
            // Prints the class name, the identity hash in hex, the number and the name. For
            // BEGINS_WITH it ends with "number=2 name=BEGINS_WITH>".
            return "<" + MatchMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + number + " name=" + name() + '>';
        }

    }

    public static final class MatchRuleBuilder extends ProtoMessage.Builder<StringFilterCriterion, MatchRuleBuilder> implements MessageLiteOrBuilder {
        /**
         * The switchMap argument is ignored. dynamicMethod case 2 passes null.
         */
        MatchRuleBuilder(StringFilterSwitchMap switchMap) {
            super(DEFAULT_INSTANCE);
        }
    }
}
