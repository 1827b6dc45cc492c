/*
 * Protobuf-lite style message holding a label, an enabled flag and two nested filter options, with
 * field presence tracked in bitField0. Changes go through Builder, and dynamicMethod gives the
 * runtime new instances, builders, schema info, the default instance and a lazily created parser.
 */
package com.prilavio.micromind.viewmodel;

public final class ConsentMessage extends ProtoMessage<ConsentMessage, ConsentMessage.Builder> implements MessageLiteOrBuilder {

    public static final class Builder extends ProtoMessage.Builder<ConsentMessage, Builder> implements MessageLiteOrBuilder {

        private Builder() {
            super(ConsentMessage.DEFAULT_INSTANCE);
        }

        public final Builder setLabel(String label) {
            // copyOnWrite runs only on the first setter after a build, because the flag is cleared
            // right after it.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((ConsentMessage) this.instance).setLabel(label);
            return this;
        }
    }

    private static final ConsentMessage DEFAULT_INSTANCE;
    private static volatile Parser<ConsentMessage> PARSER;

    /**
     * Presence bits are 1 for primaryOptions, 2 for secondaryOptions, 4 for enabled and 8 for
     * label. Setting the label to "x" sets bit 8, so hasLabel returns true.
     */
    private int bitField0;
    private String label = "";
    private boolean enabled;
    private StringFilterCriterion primaryOptions;
    private ComparisonFilter secondaryOptions;

    private ConsentMessage() {
    }

    private final void setLabel(String value) {
        // Null is rejected before the presence bit is set, so a failed call leaves the message
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 8;
        this.label = value;
    }

    public static ConsentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Built once when the class loads, and registered so the runtime can look up the default
        // instance by class.
        ConsentMessage consentMessage = new ConsentMessage();
        DEFAULT_INSTANCE = consentMessage;
        ProtoMessage.registerDefaultInstance(ConsentMessage.class, consentMessage);
    }

    public final boolean hasPrimaryOptions() {
        return (this.bitField0 & 1) != 0;
    }

    public final StringFilterCriterion getPrimaryOptions() {
        StringFilterCriterion stringFilterCriterion = this.primaryOptions;
        // An unset nested field reads as its type's default instance, never as null, so getter
        // chains need no null checks.
        return stringFilterCriterion == null ? StringFilterCriterion.getDefaultInstance() : stringFilterCriterion;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 8) != 0;
    }

    public final ComparisonFilter getSecondaryOptions() {
        ComparisonFilter comparisonFilter = this.secondaryOptions;
        return comparisonFilter == null ? ComparisonFilter.getDefaultInstance() : comparisonFilter;
    }

    public final boolean hasSecondaryOptions() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    protected final Object dynamicMethod(int method, Object obj, Object obj2) {
        // method is one-based, and SWITCH_MAP translates it into the case numbers below. For
        // example, method 1 reads SWITCH_MAP[0].
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new ConsentMessage();
            case 2:
                return new Builder();
            case 3:
                return new ProtoRawInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", "", ""}
                );
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy init. The volatile read skips the lock once PARSER is set,
                // and the second read under the class lock stops two threads from each creating a
                // parser.
                Parser<ConsentMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConsentMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any mapped case outside 1 to 7 is unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
