/*
 * Pairs an int attempts count with a long delayMillis, each with its own presence bit, and sets
 * them through Builder's setKey and setValue. Each setter writes into the builder's inherited
 * instance, calling copyOnWrite first when isBuilt is set. The getters return 0 for a field never
 * set, while the has-methods tell an unset field from an explicit 0. dynamicMethod, through
 * ConfigSwitchMap, serves instances, builders, raw info, the default and a lazily created shared
 * parser.
 */
package com.prilavio.micromind.viewmodel;

public final class LongEntry extends ProtoMessage<LongEntry, LongEntry.Builder> implements MessageLiteOrBuilder {
    private static final LongEntry DEFAULT_INSTANCE = new LongEntry();
    private static volatile Parser<LongEntry> parser;
    /**
     * Bit 1 marks attempts and bit 2 marks delayMillis. For example, after setKey(3).setValue(500)
     * it holds 3.
     */
    private int bitField0;
    private int attempts;
    private long delayMillis;

    static {
        ProtoMessage.registerDefaultInstance(LongEntry.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // For example, method 1 reads SWITCH_MAP[0] = 6 and returns the byte 1.
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new LongEntry();
            case 2:
                return new Builder(null);
            case 3: {
                Object[] objects = {"", "", ""};
                LongEntry defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance,
                        "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<LongEntry> parser = LongEntry.parser;
                // Double-checked lock around the volatile parser, so at most one DefaultParser is
                // stored.
                if (parser == null) {
                    synchronized (LongEntry.class) {
                        parser = LongEntry.parser;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            LongEntry.parser = parser;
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

    private LongEntry() {
    }

    /**
     * Starts a builder from DEFAULT_INSTANCE through createBuilder and casts the result to this
     * Builder type.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasAttempts() {
        return ((bitField0 & 1) != 0);
    }

    public final int getAttempts() {
        return attempts;
    }

    public final long getDelayMillis() {
        return delayMillis;
    }

    public final boolean hasDelayMillis() {
        return ((bitField0 & 2) != 0);
    }

    public static final class Builder extends ProtoMessage.Builder<LongEntry, Builder> implements MessageLiteOrBuilder {
        Builder(ConfigSwitchMap switchMap) {
            super(DEFAULT_INSTANCE);
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Writes attempts and bit 1. For example, setKey(0) still makes hasAttempts return true.
         */
        public final Builder setKey(int value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LongEntry msg = (LongEntry) instance;
            msg.bitField0 |= 1;
            msg.attempts = value;
            return this;
        }

        /**
         * Writes delayMillis and bit 2, storing any long, including a negative one, unchanged.
         */
        public final Builder setValue(long value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            LongEntry msg = (LongEntry) instance;
            msg.bitField0 |= 2;
            msg.delayMillis = value;
            return this;
        }
    }
}
