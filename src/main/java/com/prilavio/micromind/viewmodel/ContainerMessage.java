/*
 * Protobuf-lite message holding a version int, two booleans and repeated Item and Entry lists. The
 * runtime reaches it through dynamicMethod, which creates instances and builders and supplies
 * schema info, the shared default instance and a lazily built parser. The Builder changes a
 * working instance only through the private list setters. Those setters copy a list that cannot be
 * modified before writing to it. Because of this, the shared empty list and the lists of a message
 * already built are left unchanged.
 */
package com.prilavio.micromind.viewmodel;

import java.util.List;

public final class ContainerMessage extends ProtoMessage<ContainerMessage, ContainerMessage.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Volatile so that the double-checked locking in case 5 publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<ContainerMessage> PARSER;
    private static final ContainerMessage DEFAULT_INSTANCE = new ContainerMessage();

    private int bitField;
    private int version;
    private boolean enabled;
    private boolean visible;
    private ProtobufList<Item> items = ProtoLists.emptyList();
    private ProtobufList<Entry> entries = ProtoLists.emptyList();

    static {
        registerDefaultInstance(ContainerMessage.class, DEFAULT_INSTANCE);
    }

    private ContainerMessage() {}

    @Override
    protected final Object dynamicMethod(
            int method, Object arg0, Object arg1) {
        // method is 1-based; the case map turns it into the operation to run
        switch (MethodCaseMap.caseOf[method - 1]) {
            case 1:
                return new ContainerMessage();
            case 2:
                return new Builder();
            case 3:
                // Item.class and Entry.class give the runtime the element types of the two
                // repeated fields.
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        Item.class,
                        "",
                        Entry.class,
                        "",
                        "",
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Reads the field once without locking; the lock is taken only while the parser is
                // still null.
                Parser<ContainerMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ContainerMessage.class) {
                        // Reads again under the lock, so when threads race only one parser is
                        // created and stored.
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultParser<>(DEFAULT_INSTANCE);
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
                // Any operation id outside cases 1 to 7 is rejected.
                throw new UnsupportedOperationException();
        }
    }

    private void setEntry(
            int index, Entry value) {
        // Throws NullPointerException on a null value before the list is touched.
        value.getClass();
        ProtobufList<Entry> tmp = entries;
        // The list may be the shared empty list or a frozen one, so a modifiable copy is made
        // first.
        if (!tmp.isModifiable()) {entries = mutableCopy(tmp);}
        // Replaces an existing element; the index must already be in range, because set does not
        // grow the list.
        entries.set(index, value);
    }

    private void setItem(int index, Item value) {
        value.getClass();
        ProtobufList<Item> tmp = items;
        if (!tmp.isModifiable()) {items = mutableCopy(tmp);}
        items.set(index, value);
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public Entry getEntry(int index) {
        return entries.get(index);
    }

    public boolean hasVersion() {
        // Bit 0 of bitField records whether version was set.
        return ((bitField & (1)) != 0);
    }

    public int getVersion() {
        return version;
    }

    public int getItemCount() {
        return items.size();
    }

    public List<Item> getItemList() {
        return items;
    }

    public List<Entry> getEntryList() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public static final class Builder extends
            ProtoBuilder<ContainerMessage, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Item getItem(int index) {
            return instance.getItem(index);
        }

        public int getEntryCount() {
            return instance.getEntryCount();
        }

        public Entry getEntry(int index) {
            return instance.getEntry(index);
        }

        public Builder setItem(int index, Item.Builder builderForValue) {
            // Once build has run, the instance is copied before being changed, so the message
            // already returned keeps its data.
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            // The nested builder is built here, and only the finished Item is stored.
            instance.setItem(index, builderForValue.build());
            return this;
        }

        public int getItemCount() {
            return instance.getItemCount();
        }

        public Builder setEntry(int index, Entry.Builder builderForValue) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            instance.setEntry(index, builderForValue.build());
            return this;
        }
    }
}
