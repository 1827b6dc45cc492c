/*
 * Process-wide holder that hands out device repositories. A synchronized Lazy creates the single
 * instance by running RepositoryProviderInitializer the first time the companion's getInstance is
 * called. The repositories themselves are not cached.
 */
package com.prilavio.micromind.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RepositoryProvider {
    public static final RepositoryProvider.RepositoryProviderCompanion COMPANION = new RepositoryProvider.RepositoryProviderCompanion(null);
    private static final Lazy lazyInstance;

    /**
     * Public entry point for RepositoryProviderInitializer, which cannot reach the private
     * constructor; the marker argument is ignored and null is passed.
     */
    public RepositoryProvider(DefaultConstructorMarker marker) {
    }

    private RepositoryProvider() {
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    public final DeviceApiRepository getDeviceRepository() {
        // Each call builds a new Retrofit service through the factory and wraps it, so two
        // repositories obtained here do not share a client.
        return new DeviceApiRepository(ApiService.provider.createService());
    }

    static {
        // SYNCHRONIZED mode runs the initializer at most once, even if threads race on first
        // access; COMPANION is already assigned by its field initializer, which precedes this
        // block.
        lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryProviderInitializer.INSTANCE);
    }

    public static final class RepositoryProviderCompanion {
        static final KProperty[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RepositoryProvider.RepositoryProviderCompanion.class), "instance", "getInstance()Lcom/prilavio/micromind/net/NetRepositoryProvider;");
            Reflection.property1(reference);
            properties[0] = reference;
            delegatedProperties = properties;
        }

        private RepositoryProviderCompanion() {
        }

        public RepositoryProviderCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final RepositoryProvider getInstance() {
            Lazy lazy = RepositoryProvider.getLazyInstance();
            RepositoryProvider.RepositoryProviderCompanion companion = RepositoryProvider.COMPANION;
            KProperty property = delegatedProperties[0];
            // Blocks on the first call while the initializer runs, then returns the same instance
            // every time.
            return (RepositoryProvider) lazy.getValue();
        }
    }
}
