package com.prilavio.micromind.viewmodel;

/**
 * Implemented by the lite protocol buffer messages and their builders.
 */
public interface MessageLiteOrBuilder {
}
