/*
 * Zero-argument function object used as the Lazy initializer for RepositoryProvider; invoke makes
 * a new provider, and the Lazy runs it only once.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RepositoryProviderInitializer extends Lambda implements Function0 {
    public static final RepositoryProviderInitializer INSTANCE = new RepositoryProviderInitializer();

    @Override
    public Object invoke() {
        return new RepositoryProvider(null);
    }

    RepositoryProviderInitializer() {
        super(0);
    }
}
