package com.prilavio.micromind.viewmodel;

/**
 * Implemented by the enums of the lite protocol buffer messages.
 */
public interface ProtoEnum {
}
