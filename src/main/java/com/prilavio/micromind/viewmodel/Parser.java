package com.prilavio.micromind.viewmodel;

/**
 * The parser a message hands out for MethodToInvoke.GET_PARSER.
 */
public interface Parser<M> {
}
