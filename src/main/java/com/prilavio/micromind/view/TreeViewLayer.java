package com.prilavio.micromind.view;

/**
 * Declares no members.
 */
public interface TreeViewLayer {
}
