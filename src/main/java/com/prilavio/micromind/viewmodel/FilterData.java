/*
 * A protocol-buffer style message with four repeated fields: two lists of longs and two lists of
 * entry messages, LongEntry and LongListEntry. ProtoMessage works with it through dynamicMethod,
 * which returns a new instance, a builder, the field layout, the shared default instance or the
 * parser. The getters return the stored lists, and each Builder setter replaces a whole list with
 * a mutable copy of the values given.
 */
package com.prilavio.micromind.viewmodel;

import java.util.List;

/**
 * The stored results of an audience's filters: result bits, bits telling which results are set,
 * one timestamp per filter and a list of timestamps per sequence filter.
 */
public final class FilterData extends ProtoMessage<FilterData, FilterData.Builder> implements MessageLiteOrBuilder {
    /**
     * This empty message is what newBuilder starts from and what PARSER is built around. It is
     * declared before PARSER so that it already exists when PARSER's initializer reads it.
     */
    private static final FilterData DEFAULT_INSTANCE = new FilterData();
    private static final Parser<FilterData> PARSER = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
    /**
     * Every list starts as the shared empty list, so a new message allocates no list until a
     * builder sets the field.
     */
    private ProtobufList<Long> boolValues = ProtobufList.emptyList();
    private ProtobufList<Long> boolOverrides = ProtobufList.emptyList();
    private ProtobufList<LongEntry> timestamps = ProtobufList.emptyList();
    private ProtobufList<LongListEntry> timestampLists = ProtobufList.emptyList();

    static {
        ProtoMessage.registerDefaultInstance(FilterData.class, DEFAULT_INSTANCE);
    }

    private FilterData() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method number is read through ConfigSwitchMap.SWITCH_MAP at index method - 1, so
        // method numbers start at 1.
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new FilterData();
            case 2:
                return new Builder();
            case 3:
                // The names give the fields in order, and each message-list field is followed by
                // the class of its elements.
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"boolValues", "boolOverrides", "timestamps", LongEntry.class, "timestampLists", LongListEntry.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                return PARSER;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static FilterData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private static <E> ProtobufList<E> copyOf(Iterable<? extends E> values) {
        // Each call starts from a mutable copy of the shared empty list, so values are never added
        // to the shared list itself.
        ProtobufList<E> list = ProtobufList.<E>emptyList().mutableCopy();
        for (E value : values) {
            list.add(value);
        }
        return list;
    }

    public final List<Long> getBoolValuesList() {
        // Returns the stored list itself, not a copy.
        return boolValues;
    }

    public final List<Long> getBoolOverridesList() {
        return boolOverrides;
    }

    public final List<LongEntry> getTimestampsList() {
        return timestamps;
    }

    public final List<LongListEntry> getTimestampLists() {
        return timestampLists;
    }

    public static final class Builder extends ProtoMessage.Builder<FilterData, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setBoolValues(Iterable<? extends Long> values) {
            // When isBuilt is set, copyOnWrite runs first and the flag is cleared, so later
            // setters in the same build skip the copy.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // Replaces the list rather than appending: setBoolValues([1, 2]) after
            // setBoolValues([5]) leaves [1, 2]. A null Iterable throws NullPointerException in
            // copyOf's loop.
            instance.boolValues = copyOf(values);
            return this;
        }

        public final Builder setBoolOverrides(Iterable<? extends Long> values) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.boolOverrides = copyOf(values);
            return this;
        }

        public final Builder setTimestamps(Iterable<? extends LongEntry> values) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.timestamps = copyOf(values);
            return this;
        }

        public final Builder setTimestampLists(Iterable<? extends LongListEntry> values) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.timestampLists = copyOf(values);
            return this;
        }
    }
}
