package com.prilavio.micromind.viewmodel;

/**
 * The message info a message hands out for MethodToInvoke.BUILD_MESSAGE_INFO.
 */
public final class ProtoRawInfo {
    final MessageLiteOrBuilder defaultInstance;
    final String info;
    final Object[] objects;

    /**
     * Holds what a message gives for BUILD_MESSAGE_INFO: its default instance, the info string,
     * and the objects that go with it, as passed.
     */
    public ProtoRawInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
