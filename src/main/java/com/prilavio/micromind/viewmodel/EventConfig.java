/*
 * Holds a message with a name string, an int limit_ and two booleans. Callers read it through
 * getters and through EventConfigBuilder, whose only setter is setName. The builder's readers use
 * other labels and delegate to the current instance: isEnabled reads enabled_, isBlacklisted reads
 * strict_, and hasSamplingRate and getSamplingRate read the limit. dynamicMethod, indexed through
 * ConfigSwitchMap, creates messages and builders and hands out the default instance and a parser
 * created once and shared.
 */
package com.prilavio.micromind.viewmodel;

public final class EventConfig extends ProtoMessage<EventConfig, EventConfig.EventConfigBuilder> implements MessageLiteOrBuilder {
    private static final EventConfig DEFAULT_INSTANCE = new EventConfig();
    private static volatile Parser<EventConfig> parser;
    /**
     * setName sets bit 1, and hasLimit tests bit 8.
     */
    private int bitField0;
    private String name_ = "";
    private int limit_;
    private boolean enabled_;
    private boolean strict_;

    static {
        ProtoMessage.registerDefaultInstance(EventConfig.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // For example, method 5 reads SWITCH_MAP[4] = 2 and returns a new EventConfigBuilder.
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new EventConfig();
            case 2:
                return new EventConfigBuilder(null);
            case 3: {
                Object[] objects = {"", "", "", "", ""};
                EventConfig defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance,
                        "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<EventConfig> parser = EventConfig.parser;
                // The lock is taken only while the parser is still null. The re-check inside it
                // keeps a single parser.
                if (parser == null) {
                    synchronized (EventConfig.class) {
                        parser = EventConfig.parser;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            EventConfig.parser = parser;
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

    private EventConfig() {
    }

    /**
     * getClass() rejects null with NullPointerException before bit 1 or name_ is touched.
     */
    private void setName(String value) {
        value.getClass();
        bitField0 |= 1;
        name_ = value;
    }


    public final String getName() {
        return name_;
    }


    public final boolean getEnabled() {
        return enabled_;
    }

    /**
     * Tests bit 8 only. getLimit returns limit_ whatever this bit says, which is 0 for a fresh
     * message.
     */
    public final boolean hasLimit() {
        return ((bitField0 & 8) != 0);
    }

    public final boolean getStrict() {
        return strict_;
    }

    public final int getLimit() {
        return limit_;
    }

    public static final class EventConfigBuilder extends ProtoMessage.Builder<EventConfig, EventConfigBuilder> implements MessageLiteOrBuilder {
        /**
         * The switchMap argument is unused. dynamicMethod case 2 passes null.
         */
        EventConfigBuilder(ConfigSwitchMap switchMap) {
            super(DEFAULT_INSTANCE);
        }

        private EventConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Copies the instance first if it was already built, then delegates. A null value throws
         * NullPointerException from EventConfig.setName.
         */
        public final EventConfigBuilder setName(String value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((EventConfig) instance).setName(value);
            return this;
        }

        public final boolean isEnabled() {
            return ((EventConfig) this.instance).getEnabled();
        }

        public final String getName() {
            return ((EventConfig) this.instance).getName();
        }

        public final boolean isBlacklisted() {
            return ((EventConfig) this.instance).getStrict();
        }

        public final boolean hasSamplingRate() {
            return ((EventConfig) this.instance).hasLimit();
        }

        public final int getSamplingRate() {
            return ((EventConfig) this.instance).getLimit();
        }
    }
}
