package com.google.android.gms.measurement.internal;

/**
 * Transformer that always returns null, whatever its inputs; shared through NULL_RESOLVER.
 */
final class NullStringResolver implements StringTransformer {
    static final StringTransformer NULL_RESOLVER = new NullStringResolver();

    private NullStringResolver() {
    }

    @Override
    public final String transform(String str, String str2) {
        return null;
    }
}
