/*
 * Checked exception; the constructor's int argument is not stored.
 */
package com.prilavio.micromind.viewmodel;

public final class VersionException extends Exception {
    public VersionException(int n) {
    }
}
