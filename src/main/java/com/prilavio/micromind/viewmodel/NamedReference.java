package com.prilavio.micromind.viewmodel;

/**
 * A reference with a name, as AbstractLazySerializable hands out and delegates to.
 */
public interface NamedReference {
    /**
     * The name the reference is known by.
     */
    String getName();
}
