/*
 * Holds one message with an int priority, a boolean caseInsensitive and two FilterData values,
 * with a presence bit in bitField0 for each. Callers read it through getters and change it only
 * through Builder. Builder setters write into the inherited `instance`, and whenever isBuilt is
 * set they first call copyOnWrite and clear isBuilt. dynamicMethod, indexed through
 * ConfigSwitchMap, serves new messages, builders, raw schema info, the shared default and a parser
 * created on first use. The two FilterData getters never return null: an unset field falls back to
 * FilterData's default instance.
 */
package com.prilavio.micromind.viewmodel;

public final class AudienceFilterState extends ProtoMessage<AudienceFilterState, AudienceFilterState.Builder> implements MessageLiteOrBuilder {
    private static final AudienceFilterState DEFAULT_INSTANCE = new AudienceFilterState();

    /**
     * Stays null until dynamicMethod case 5 first runs. It is volatile so that the double-checked
     * lock there publishes a fully constructed parser to other threads.
     */
    private static volatile Parser<AudienceFilterState> parser;
    /**
     * Presence bits are 1 for priority, 2 for includePattern, 4 for excludePattern and 8 for
     * caseInsensitive. For example, after setFilterId and setFresh it holds 1 | 8 = 9.
     */
    private int bitField0;
    private int priority;
    private boolean caseInsensitive;
    private FilterData includePattern;
    private FilterData excludePattern;

    static {
        // DEFAULT_INSTANCE is already built here because static initializers run in textual order,
        // after the field initializer above.
        ProtoMessage.registerDefaultInstance(AudienceFilterState.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The incoming method number is 1-based while SWITCH_MAP is 0-based, hence method - 1. For
        // example, method 4 reads SWITCH_MAP[3] = 1 and gets a fresh message. Slots never assigned
        // hold 0 and fall to the default throw.
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new AudienceFilterState();
            case 2:
                return new AudienceFilterState.Builder(null);
            case 3: {
                Object[] objects = {"", "", "", "", ""};
                AudienceFilterState defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance,
                        "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<AudienceFilterState> parser = AudienceFilterState.parser;
                // The first read skips the lock once a parser exists. The second read inside the
                // lock keeps two racing threads from each creating one.
                if (parser == null) {
                    synchronized (AudienceFilterState.class) {
                        parser = AudienceFilterState.parser;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            AudienceFilterState.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // Reports 1 for every instance, whatever its fields hold.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private AudienceFilterState() {
    }

    private void setIncludePattern(FilterData value) {
        // getClass() throws NullPointerException on null before the field or bit 2 changes.
        value.getClass();
        includePattern = value;
        bitField0 |= 2;
    }

    private void setExcludePattern(FilterData value) {
        // A null value fails here, so excludePattern and bit 4 stay as they were.
        value.getClass();
        excludePattern = value;
        bitField0 |= 4;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasPriority() {
        return ((bitField0 & 1) != 0);
    }

    public final int getPriority() {
        return priority;
    }

    public final boolean getCaseInsensitive() {
        return caseInsensitive;
    }

    public final boolean hasExcludePattern() {
        return ((bitField0 & 4) != 0);
    }

    public final FilterData getIncludePattern() {
        return (includePattern == null) ? FilterData.getDefaultInstance() : includePattern;
    }


    public final FilterData getExcludePattern() {
        return (excludePattern == null) ? FilterData.getDefaultInstance() : excludePattern;
    }

    public final boolean hasCaseInsensitive() {
        return ((bitField0 & 8) != 0);
    }

    public static final class Builder extends ProtoMessage.Builder<AudienceFilterState, Builder> implements MessageLiteOrBuilder {
        Builder(ConfigSwitchMap switchMap) {
            super(DEFAULT_INSTANCE);
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Writes the priority field and its presence bit 1.
         */
        public final Builder setFilterId(int value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            AudienceFilterState msg = (AudienceFilterState) instance;
            msg.bitField0 |= 1;
            msg.priority = value;
            return this;
        }

        /**
         * Builds the given FilterData builder now and stores the result as includePattern with bit
         * 2.
         */
        public final Builder setData(FilterData.Builder builderForValue) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((AudienceFilterState) instance).setIncludePattern((FilterData) builderForValue.build());
            return this;
        }

        /**
         * Stores value as excludePattern with bit 4. A null value throws from setExcludePattern
         * after the copy-on-write step has run.
         */
        public final Builder setSnapshot(FilterData value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((AudienceFilterState) instance).setExcludePattern(value);
            return this;
        }

        /**
         * Writes caseInsensitive and bit 8, so hasCaseInsensitive becomes true even for false.
         */
        public final Builder setFresh(boolean value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            AudienceFilterState msg = (AudienceFilterState) instance;
            msg.bitField0 |= 8;
            msg.caseInsensitive = value;
            return this;
        }

        /**
         * Reads through to the current instance, so it reflects every setter call made so far.
         */
        public final FilterData getSnapshot() {
            return ((AudienceFilterState) this.instance).getExcludePattern();
        }

        public final boolean hasExcludePattern() {
            return ((AudienceFilterState) this.instance).hasExcludePattern();
        }

        public final boolean isFresh() {
            return ((AudienceFilterState) this.instance).getCaseInsensitive();
        }
    }
}
