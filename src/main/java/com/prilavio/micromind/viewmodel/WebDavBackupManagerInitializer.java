/*
 * Zero-argument function object passed to WebDavBackupManager's synchronized Lazy; invoke builds
 * the manager, and the Lazy calls it only once.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WebDavBackupManagerInitializer extends Lambda implements Function0 {
    public static final WebDavBackupManagerInitializer INSTANCE = new WebDavBackupManagerInitializer();

    @Override
    public Object invoke() {
        return new WebDavBackupManager(null);
    }

    WebDavBackupManagerInitializer() {
        super(0);
    }
}
