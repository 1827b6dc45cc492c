package com.prilavio.micromind.viewmodel;

/**
 * Supplies the singleton to RepositoryProvider's lazy holder; invoked at most once under the
 * synchronized lazy.
 */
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
