/*
 * A protocol-buffer style message with an optional int key, whose presence is tracked by bit 1 of
 * bitField0, and a repeated list of longs. ProtoMessage works with it through dynamicMethod. Its
 * Builder writes into the instance it wraps, calling copyOnWrite first when that instance was
 * already built. The value list stays the shared empty list until the first add swaps in a mutable
 * copy.
 */
package com.prilavio.micromind.viewmodel;

import java.util.List;

/**
 * A key with a list of long values.
 */
public final class LongListEntry extends ProtoMessage<LongListEntry, LongListEntry.Builder> implements MessageLiteOrBuilder {
    private static final LongListEntry DEFAULT_INSTANCE = new LongListEntry();
    private static final Parser<LongListEntry> PARSER = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
    /**
     * Bit 1 is set whenever setKey runs, even with 0, which lets hasKey tell a key of 0 apart from
     * no key.
     */
    private int bitField0;
    private int key;
    private ProtobufList<Long> values = ProtobufList.emptyList();

    static {
        ProtoMessage.registerDefaultInstance(LongListEntry.class, DEFAULT_INSTANCE);
    }

    private LongListEntry() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (ConfigSwitchMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new LongListEntry();
            case 2:
                return new Builder();
            case 3:
                // Field names are given in order, and bitField0 comes first because it holds the
                // presence bit for key.
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0", "key", "values"});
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

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private ProtobufList<Long> mutableValues() {
        // A copy is made only when the list is read-only, such as the shared empty list, so later
        // adds reuse the same copy.
        if (!values.isModifiable()) {
            values = values.mutableCopy();
        }
        return values;
    }

    public final boolean hasKey() {
        return (bitField0 & 1) != 0;
    }

    public final int getKey() {
        return key;
    }

    public final List<Long> getValuesList() {
        return values;
    }

    public final int getValuesCount() {
        return values.size();
    }

    public final long getValues(int index) {
        // Unboxes the stored Long. An index outside 0 to getValuesCount() - 1 throws an exception.
        return values.get(index);
    }

    public static final class Builder extends ProtoMessage.Builder<LongListEntry, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setKey(int value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // Setting this bit is what makes hasKey true, even when the key is 0.
            instance.bitField0 |= 1;
            instance.key = value;
            return this;
        }

        public final Builder addValues(long value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // Appends to the list: addValues(3) followed by addValues(5) gives [3, 5].
            instance.mutableValues().add(value);
            return this;
        }

        public final Builder addAllValues(Iterable<? extends Long> values) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ProtobufList<Long> list = instance.mutableValues();
            // Appends after any values already present, unlike the FilterData setters, which
            // replace the whole list.
            for (Long value : values) {
                list.add(value);
            }
            return this;
        }

        public final Builder clearValues() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            // Switches back to the shared empty list rather than clearing in place, so the next
            // add goes through mutableValues and makes a new copy.
            instance.values = ProtobufList.emptyList();
            return this;
        }
    }
}
