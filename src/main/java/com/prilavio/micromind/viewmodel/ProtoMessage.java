package com.prilavio.micromind.viewmodel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protocol buffer messages. Each message answers the operations of
 * MethodToInvoke in dynamicMethod, called with the operation's ordinal plus one; its builder edits
 * a mutable copy of the message and hands it out on build, after which the next edit copies again.
 */
public abstract class ProtoMessage<M extends ProtoMessage<M, B>, B extends ProtoMessage.Builder<M, B>> implements MessageLiteOrBuilder {
    /**
     * Keyed by message class and readable from any thread. A later registration for the same class
     * replaces the earlier one.
     */
    private static final Map<Class<?>, ProtoMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /**
     * Order matters. Messages get ordinal plus one, so GET_MEMOIZED_IS_INITIALIZED is 1 and
     * GET_PARSER is 7, and reordering or inserting shifts the numbers they switch on.
     */
    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    private Object dynamicMethod(MethodToInvoke method) {
        return dynamicMethod(method.ordinal() + 1, null, null);
    }

    protected static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    /**
     * Gives a new builder whose instance holds this message's values. Lists still open for changes
     * are copied, not shared.
     */
    public final B toBuilder() {
        B builder = createBuilder();
        copyFields(this, builder.instance);
        return builder;
    }

    @SuppressWarnings("unchecked")
    final M newMutableInstance() {
        return (M) dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }

    /**
     * Copies every field of one message into another of its class; a list still open for changes
     * is copied so that the two do not share it.
     */
    private static void copyFields(ProtoMessage<?, ?> from, ProtoMessage<?, ?> to) {
        try {
            // getDeclaredFields covers only the message's own class, not its superclasses. Static
            // fields are skipped.
            for (Field field : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    Object value = field.get(from);
                    // A list frozen by build is shared as it is, since neither side can change it.
                    if (value instanceof ProtobufList && ((ProtobufList<?>) value).isModifiable()) {
                        value = ((ProtobufList<?>) value).mutableCopy();
                    }
                    field.set(to, value);
                }
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Freezes only fields declared exactly as ProtobufList, each of which must hold a list rather
     * than null.
     */
    final void makeImmutable() {
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == ProtobufList.class) {
                    field.setAccessible(true);
                    ((ProtobufList<?>) field.get(this)).makeImmutable();
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract static class Builder<M extends ProtoMessage<M, B>, B extends Builder<M, B>> implements MessageLiteOrBuilder {
        private final M defaultInstance;
        protected M instance;
        protected boolean isBuilt;

        /**
         * Starts from a fresh mutable instance, so edits never reach the shared default instance.
         */
        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = defaultInstance.newMutableInstance();
        }

        /**
         * The copy comes from newMutableInstance and takes the current values. Lists still open
         * are copied, frozen ones are shared.
         */
        protected final void copyOnWrite() {
            M copy = this.defaultInstance.newMutableInstance();
            copyFields(this.instance, copy);
            this.instance = copy;
        }

        public final M build() {
            // The lists are frozen on the first call only; later calls hand back the current
            // instance.
            if (!this.isBuilt) {
                this.instance.makeImmutable();
                this.isBuilt = true;
            }
            return this.instance;
        }
    }

    /**
     * The parser of one message class.
     */
    public static final class DefaultParser<M extends ProtoMessage<M, ?>> implements Parser<M> {
        private final M defaultInstance;

        public DefaultParser(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
