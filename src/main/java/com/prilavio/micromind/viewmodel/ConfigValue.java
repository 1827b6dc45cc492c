/*
 * Holds a message with two strings, name and value, both starting as empty strings and read
 * through getKey and getValue. dynamicMethod, driven by ConfigSwitchMap, supplies new instances,
 * NamePairBuilder, raw schema info, the shared default and a lazily created parser.
 * NamePairBuilder declares no setters of its own.
 */
package com.prilavio.micromind.viewmodel;

public final class ConfigValue extends ProtoMessage<ConfigValue, ConfigValue.NamePairBuilder> implements MessageLiteOrBuilder {
    private static final ConfigValue DEFAULT_INSTANCE = new ConfigValue();

    static {
        ProtoMessage.registerDefaultInstance(ConfigValue.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private String name = "";
    private String value = "";


    /**
     * Returns the name field under the key label.
     */
    public final String getKey() {
        return name;
    }


    public final String getValue() {
        return value;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The 1-based method number is shifted to the 0-based table. For example, method 6 reads
        // SWITCH_MAP[5] = 4 and returns DEFAULT_INSTANCE.
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new ConfigValue();
            case 2:
                return new NamePairBuilder(null);
            case 3: {
                Object[] objects = {"", "", ""};
                ConfigValue defaultInstance = DEFAULT_INSTANCE;
                return new ProtoRawInfo(defaultInstance,
                        "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser<ConfigValue> parser = ConfigValue.parser;
                // Double-checked lock: after the first creation, calls return without
                // synchronizing.
                if (parser == null) {
                    synchronized (ConfigValue.class) {
                        parser = ConfigValue.parser;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            ConfigValue.parser = parser;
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

    private ConfigValue() {
    }

    /**
     * This is a static field even though it is declared below its use. It stays null until case 5
     * first creates the parser.
     */
    private static volatile Parser<ConfigValue> parser;

    public static final class NamePairBuilder extends ProtoMessage.Builder<ConfigValue, NamePairBuilder> implements MessageLiteOrBuilder {
        /**
         * The switchMap argument is ignored. It only selects this constructor, which dynamicMethod
         * case 2 calls with null.
         */
        NamePairBuilder(ConfigSwitchMap switchMap) {
            super(DEFAULT_INSTANCE);
        }
    }
}
